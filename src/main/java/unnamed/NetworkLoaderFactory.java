/*
 * One class, with a type code, plays three roles: a LoaderFactory building a data loader by type,
 * an emoji data loader that starts work on a one-thread executor, and a ValueProvider of the
 * ConnectivityManager. Each constructor fixes the type: 4 with the application context, 13 with a
 * gesture detector, 0 with no context, or the type given. The context must be set before
 * createLoader or get is used.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetworkLoaderFactory implements LoaderFactory, EmojiDataLoader, ValueProvider {
    /**
     * DEFAULT has type 0 and a null context.
     */
    public static final NetworkLoaderFactory DEFAULT = new NetworkLoaderFactory();
    public final int type;
    public Context context;

    public NetworkLoaderFactory(Context applicationContext, int type) {
        this.type = type;
        this.context = applicationContext;
    }

    public NetworkLoaderFactory(Context context) {
        // Only the application context is kept, not the given one.
        type = 4;
        this.context = context.getApplicationContext();
    }

    public NetworkLoaderFactory(Context context, GestureCallback callback) {
        type = 13;
        ViewConfiguration.get(context).getScaledTouchSlop();
        this.context = context;
        new GestureDetector(context, new TouchGestureListener(this));
    }

    public NetworkLoaderFactory() {
        type = 0;
    }

    @Override
    public final DataLoader createLoader(MultiLoaderFactory multiFactory) {
        // Types 1 to 3 give a ResourceDataLoader over this object, 6 to 8 a ContentDataLoader with
        // 0, 1 or 2, and 10 one over an Integer to AssetFileDescriptor loader. Every other type,
        // such as 0, 4 or 13, gets an Integer to InputStream loader.
        switch (type) {
            case 1: {
                return new ResourceDataLoader(context, this);
            }
            case 2: {
                return new ResourceDataLoader(context, this);
            }
            case 3: {
                return new ResourceDataLoader(context, this);
            }
            case 6: {
                return new ContentDataLoader(context, 0);
            }
            case 7: {
                return new ContentDataLoader(context, 1);
            }
            case 8: {
                return new ContentDataLoader(context, 2);
            }
            case 10: {
                return new ResourceDataLoader(context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
            }

            default:
                return new ResourceDataLoader(context, multiFactory.build(Integer.class, InputStream.class));
        }
    }

    @Override
    public void initialize(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        // With no core threads, at most one thread and an unbounded queue, tasks run one at a time
        // in order, and the thread ends after 15 seconds idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The callback and the executor go to the dispatch runnable, which this call runs on the
        // executor.
        DispatchRunnable dispatchTask = new DispatchRunnable(this, callback, executor, 18);
        executor.execute(dispatchTask);
    }

    @Override
    public Object get() {
        // On DEFAULT the context is null, so this call throws NullPointerException.
        return ((ConnectivityManager) context.getSystemService("connectivity"));
    }
}
