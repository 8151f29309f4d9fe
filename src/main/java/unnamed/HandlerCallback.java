/*
 * Recycles the Glide Resource carried by messages whose what is 1 and reports them handled. Other
 * messages return false and are passed on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public final class HandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        if(message.what != 1) {
            return false;
        }
        Resource resource = (Resource) message.obj;
        resource.recycle();
        return true;
    }
}
