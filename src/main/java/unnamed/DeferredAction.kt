/*
 * Runs one deferred body chosen by kind, casting the three captured values to the types that
 * branch expects. Kinds 0 and 1 forward to static helpers on the OkHttp pinning and connection
 * classes. Kind 2 unregisters a network callback, and kind 3 picks an operating mode and hands it
 * to a resolver. Any other kind records work progress in the WorkManager database. The casts are
 * only checked when invoke runs, so the caller must pair each kind with values in the expected
 * order, or a ClassCastException is thrown here.
 */
package unnamed

import android.net.ConnectivityManager
import android.util.Log
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import java.security.cert.Certificate
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * Runs one of several deferred bodies, picked by [kind], on the three captured values.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) :
    Invokable {

    /**
     * The result is whatever the chosen branch yields: Completed.INSTANCE for kind 2, the
     * resolver's return for kind 3, and null for the progress branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CertificatePinner
                .a(
                    first as CertificatePinner,
                    second as List<Certificate>,
                    third as String
                )

            1 -> ConnectPlan
                .a(
                    first as CertificatePinner,
                    second as Handshake,
                    third as Address
                )

            2 -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as ConstraintNetworkCallback
                // The shared flag keeps the code from unregistering a callback that was never
                // registered, which ConnectivityManager rejects with an exception.
                if (registered.element) {
                    WorkLogger.get().debug(
                        androidx.work.impl.constraints.b.a,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    manager.unregisterNetworkCallback(callback)
                }
                Completed.INSTANCE
            }

            3 -> {
                val controller = first as androidx.camera.camera2.adapter.c
                val resolver = second as ModeResolver
                val callback = third as CameraCallback
                // The config is used only when the capability reports it is available; otherwise
                // it stays null and the mode falls back to 0.
                val config: SessionModeConfig? =
                    if ((controller.e.value as ModeCapability).isAvailable()) {
                        controller.f.value as SessionModeConfig
                    } else {
                        null
                    }
                var mode: Int
                // With a config present, its operatingMode is used, so 1 gives 1 and 0 gives 0;
                // with no config the mode is 0.
                if (config != null) {
                    mode = config.operatingMode
                    if (mode == 1) {
                        mode = 1
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                            Checks.nullCast("kotlin.Unit")
                            return null
                        }
                    } else {
                        mode = 0
                    }
                } else {
                    mode = 0
                }
                // The resolver receives the mode, the possibly null config, false, the callback,
                // null and the two maps read from the controller.
                resolver.resolve(
                    mode,
                    config,
                    false,
                    callback,
                    null,
                    controller.c.value as Map<*, *>,
                    controller.d.value as Map<*, *>
                )
            }

            else -> {
                val updater = first as WorkProgressUpdater
                val uuid = second as UUID
                val progress = third as Progress
                val id = uuid.toString()
                val logger = WorkLogger.get()
                val tag = WorkProgressUpdater.TAG
                logger.debug(tag, "Updating progress for $uuid ($progress)")
                val database: WorkDatabase = updater.workDatabase
                // The lookup, the write and the warning all run inside one transaction, and the
                // finally block ends it on every path; it commits only if setTransactionSuccessful
                // was reached.
                database.beginTransaction()
                try {
                    // A missing WorkSpec is treated, as the message says, as progress set after
                    // the worker completed, and it fails with IllegalStateException.
                    val workSpec = database.workSpecDao().getWorkSpec(id)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the work is RUNNING; in any other state it is
                    // dropped with a warning, but the transaction still commits.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        val entry = WorkProgressEntry(id, progress)
                        val progressDao = database.workProgressDao()
                        androidx.room.util.a.b(progressDao.database, false, true, DaoTask(20, progressDao, entry))
                    } else {
                        WorkLogger.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state."
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    WorkLogger.get().error(tag, "Error updating Worker progress", e)
                    // Rethrowing passes the failure on to the caller; the transaction then ends
                    // without success, so nothing is committed.
                    throw e
                } finally {
                    database.endTransaction()
                }
                null
            }
        }
    }
}
