package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig$ConfigSize;
import androidx.camera.core.impl.SurfaceConfig$ConfigType;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.cydevex.digital.direction.directionfinder.helper.costumeDialog.customDialog;
import com.cydevex.digital.direction.directionfinder.ui.activity.main.MainActivity;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * invoke builds or fetches a value chosen by kind. The constructing kinds return a new object on
 * every call.
 */
public final class FactorySupplier implements Factory {
   public final int kind;

   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:

            // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 gives 65536 to 2147483647:
            // always above 65535, with no int overflow.
            result = RandomProvider.DEFAULT.nextInt(2147418112) + 65536;
            break;
         case 1: {

            LazyRef quirkLazy = BackportedFixQuirk.a_3;
            result = new QuirkHolder();
            break;
         }
         case 2:

            result = new StoreHolder();
            break;
         case 3:

            result = CrashlyticsWorkers.Companion.c();
            break;
         case 4:

            result = CrashlyticsWorkers.Companion.a();
            break;
         case 5:

            result = CrashlyticsWorkers.Companion.b();
            break;
         case 6:

            result = new ConcurrentCache();
            break;
         case 7:

            result = new StateHolder();
            break;
         case 8:

            // Kinds 8, 10 and 12 each build a new customDialog. Kinds 9 and 11 both return
            // CompassDataUtils.createDefault().
            result = new customDialog();
            break;
         case 9:

            result = CompassDataUtils.createDefault();
            break;
         case 10:

            result = new customDialog();
            break;
         case 11:

            result = CompassDataUtils.createDefault();
            break;
         case 12:

            result = new customDialog();
            break;
         case 13: {


            Method threadSession;
            try {
               // Reflective lookup of a hidden SQLiteDatabase method. Any failure, including
               // platform access limits, yields null, so callers must handle a null Method.
               threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               threadSession.setAccessible(true);
            } catch (Throwable e) {
               threadSession = null;
            }

            result = threadSession;
            break;
         }
         case 14: {

            Method beginTransactionWithListenerSignatureWithBuilder = null;
            try {
               // Depends on the kind 13 lookup. If that is null, or its return type lacks this
               // four-argument beginTransaction, the result is null.
               Method builderMethod = (Method)SQLiteSessionReflection.getThreadSessionMethod.getValue();
               if (builderMethod != null) {
                  Class returnType = builderMethod.getReturnType();
                  if (returnType != null) {
                     beginTransactionWithListenerSignatureWithBuilder = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                  }
               }
            } catch (Throwable e) {
               beginTransactionWithListenerSignatureWithBuilder = null;
            }

            result = beginTransactionWithListenerSignatureWithBuilder;
            break;
         }
         case 15: {

            // Combinations in insertion order: two single PRIV streams first, then pairs from
            // combinationsFor.
            List conf = new ArrayList();

            SurfaceCombo config = new SurfaceCombo();
            StreamUseCase useCase = StreamUseCases.DEFAULT;
            config.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, useCase));
            conf.add(config);

            config = new SurfaceCombo();
            config.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S720P_16_9, StreamUseCases.DEFAULT));
            conf.add(config);
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S1080P_16_9, SurfaceConfig$ConfigSize.MAXIMUM_16_9));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S1080P_16_9, SurfaceConfig$ConfigSize.UHD));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S1080P_16_9, SurfaceConfig$ConfigSize.S1440P_16_9));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S1080P_16_9, SurfaceConfig$ConfigSize.S1080P_16_9));

            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S720P_16_9, SurfaceConfig$ConfigSize.MAXIMUM_16_9));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S720P_16_9, SurfaceConfig$ConfigSize.UHD));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S720P_16_9, SurfaceConfig$ConfigSize.S1080P_16_9));

            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.X_VGA, SurfaceConfig$ConfigSize.MAXIMUM_4_3));
            conf.addAll(CombinationTables.combinationsFor(SurfaceConfig$ConfigSize.S1080P_4_3, SurfaceConfig$ConfigSize.MAXIMUM_4_3));
            result = conf;
            break;
         }
         case 16: {

            List conf = new ArrayList();

            SurfaceCombo config = new SurfaceCombo();
            StreamUseCase stream = StreamUseCases.DEFAULT;
            CombinationHelper.addPair(config, SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT), SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT);
            // The filled combo is handed over with the list. The combo returned gets two more PRIV
            // streams and is added.
            SurfaceCombo nextConfig = CombinationHelper.addAndCreate(conf, config);
            nextConfig.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT));
            nextConfig.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1440P_16_9, StreamUseCases.DEFAULT));
            conf.add(nextConfig);

            config = new SurfaceCombo();
            config.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT));
            config.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.UHD, StreamUseCases.DEFAULT));
            conf.add(config);
            config = new SurfaceCombo();
            config.addConfig(SurfaceConfigs.create(SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT));
            CombinationHelper.addPair(config, SurfaceConfigs.create(SurfaceConfig$ConfigType.YUV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT), SurfaceConfig$ConfigType.PRIV, SurfaceConfig$ConfigSize.S1080P_16_9, StreamUseCases.DEFAULT);
            conf.add(config);
            result = conf;
            break;
         }
         case 17:

            // A new, empty map on every call.
            result = new HashMap();
            break;
         case 18: {

            result = UnitValue.INSTANCE;
            break;
         }
         case 19: {

            result = UnitValue.INSTANCE;
            break;
         }
         case 20:

            // Kinds 20 to 24 return shared static descriptors, not new instances.
            result = PrimitiveElementSerializer.DESCRIPTOR;
            break;
         case 21:

            result = NullElementSerializer.DESCRIPTOR;
            break;
         case 22:

            result = LiteralElementSerializer.DESCRIPTOR;
            break;
         case 23:

            result = ObjectElementSerializer.DESCRIPTOR;
            break;
         case 24:

            result = IdListSerializer.DESCRIPTOR;
            break;
         case 25:

            // Boxed Boolean. It is true only when BRAND equals "google" exactly, so case matters.
            result = Build.BRAND.equals("google");
            break;
         case 26: {

            // Besides reading this static field, kind 26 only writes a debug log and returns Unit.
            int homeState = MainActivity.defaultValue;
            Log.d("homebackpress", "registerBackPressDispatcher: home back press invoked");
            result = UnitValue.INSTANCE;
            break;
         }
         case 27:

            result = new SavedStateViewModelFactory();
            break;
         case 28: {
            // The factory's only initializer is for ScreenViewModel, supplied by
            // CaseDispatcher(17).
            InitializerViewModelFactoryBuilder factory = new InitializerViewModelFactoryBuilder();
            CaseDispatcher callback = new CaseDispatcher(17);
            factory.addInitializer(JvmClassMapping.toKClass(ScreenViewModel.class), callback);
            result = factory.build();
            break;
         }
         default: {
            // Any other kind, negative ones included, builds an OBJECT descriptor named
            // "kotlin.Unit" with no elements and no type parameters.
            SerialKinds serialKind = SerialKinds.OBJECT;
            TypeDescriptor[] typeParameters = new TypeDescriptor[0];
            // The name and kind are constants here, so these checks only matter if either is
            // edited.
            if (!StringChecks.isBlank("kotlin.Unit")) {
               if (serialKind != SerialKinds.CLASS) {
                  DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                  builder.annotations = EmptyList.a;
                  result = new SerialDescriptor2("kotlin.Unit", serialKind, builder.elementNames.size(), ArrayExtensions.toList(typeParameters), builder);
               } else {
                  GenericHelper.throwIllegalArgumentMessage("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                  result = null;
               }
            } else {
               GenericHelper.throwIllegalArgumentMessage("Blank serial names are prohibited");
               result = null;
            }
         }
      }

      return result;
   }

   public FactorySupplier(int kind) {
      this.kind = kind;
   }

   /**
    * owner is not kept; only kind affects invoke.
    */
   public FactorySupplier(Object owner, int kind) {
      this.kind = kind;
   }
}
