package app.images.di;

import app.images.ImageDirectories;
import app.images.ImageDirectoriesImpl;
import app.storage.ImageLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor reference that produces ImageDirectoriesImpl from an ImageLoader.
 */
public final class StorageFactory extends FunctionReferenceImpl implements Function1 {
   public  static final StorageFactory instance = new StorageFactory();

   public StorageFactory() {
      super(1, ImageDirectoriesImpl.class, "<init>", "<init>(Lcom/allevan/toolkit/storage/StorageManager;)V", 0);
   }


   public ImageDirectories invoke(ImageLoader p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return new ImageDirectoriesImpl(p0);
   }

   // FunctionReferenceImpl is a raw FunctionBase, so Java can only implement the raw Function1;
   // this is the bridge the Kotlin compiler makes.
   @Override
   public Object invoke(Object p0) {
      return invoke((ImageLoader) p0);
   }

}
