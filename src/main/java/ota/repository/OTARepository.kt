package ota.repository

/**
 * Where the OTA contents are listed and their archives downloaded; see [RemoteOTARepository].
 * The members are [OtaRepository]'s, the name the bindings and ConcreteOTAManager use.
 */
internal interface OTARepository : OtaRepository
