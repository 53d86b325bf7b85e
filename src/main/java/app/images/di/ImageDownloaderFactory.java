/*
 * A reusable function object that constructs a ConcreteImageManager from an Unzipper, HTTPClient,
 * ImageDirectories and RunConfiguration; DownloaderBinding calls its shared instance after
 * resolving those four from the container.
 */
package app.images.di;

import app.http.HTTPClient;
import app.images.ConcreteImageManager;
import app.images.ImageDirectories;
import app.images.ImageManager;
import app.zip.Unzipper;

import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDownloaderFactory extends FunctionReferenceImpl implements Function4 {
   /**
    * Shared instance; DownloaderBinding uses this one rather than creating its own.
    */
   public  static final ImageDownloaderFactory instance = new ImageDownloaderFactory();

   public ImageDownloaderFactory() {
      // Arity 4 and the constructor name and signature describe the referenced constructor for
      // Kotlin reflection; they do not change what invoke builds.
      super(4, ConcreteImageManager.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lcom/allevan/toolkit/httpclient/HTTPClient;Lcom/allevan/core/images/manager/ImageStorageManager;Lcom/allevan/core/content/initialcontent/RunConfiguration;)V", 0);
   }


   public ImageManager invoke(Unzipper p0, HTTPClient p1, ImageDirectories p2, RunConfiguration p3) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return new ConcreteImageManager(p0, p1, p2, p3);
   }

   // FunctionReferenceImpl is a raw FunctionBase, so Java can only implement the raw Function4;
   // this is the bridge the Kotlin compiler makes.
   @Override
   public Object invoke(Object p0, Object p1, Object p2, Object p3) {
      return invoke((Unzipper) p0, (HTTPClient) p1, (ImageDirectories) p2, (RunConfiguration) p3);
   }

}
