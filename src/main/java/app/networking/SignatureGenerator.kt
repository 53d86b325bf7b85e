package app.networking

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs API requests: builds the value of the "Authorization" header from a shared secret.
 */
class SignatureGenerator {

    /**
     * A bearer token signed with [secret]: a JWT (HS256) whose payload holds the issue time in
     * seconds, so the server can check both the signature and the token's age.
     */
    fun getAuthorization(secret: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val header = Base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray(), flags)
        val payload = Base64.encodeToString("""{"iat":${System.currentTimeMillis() / 1000}}""".toByteArray(), flags)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        val signature = Base64.encodeToString(mac.doFinal("$header.$payload".toByteArray()), flags)
        return "Bearer $header.$payload.$signature"
    }
}
