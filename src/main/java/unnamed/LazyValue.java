/*
 * Service registration that builds its value on the first resolve and then returns the cached
 * object.
 */
package unnamed;

import com.onesignal.common.services.IServiceProvider;
import com.onesignal.common.services.ServiceRegistration;

public final class LazyValue extends ServiceRegistration {
   private final ValueTransform create;
   private Object value;

   public LazyValue(ValueTransform create) {
      this.create = create;
   }

   @Override
   public Object resolve(IServiceProvider context) {
      Object cached = this.value;
      Object result = cached;
      // A null result is not cached, so create runs again on the next call; there is no locking,
      // so concurrent first calls can each run create.
      if (cached == null) {
         result = this.create.invoke(context);
      }

      this.value = result;
      return result;
   }
}
