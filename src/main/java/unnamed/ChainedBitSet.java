/*
 * Shares one pair of fields between three roles chosen by the constructor. With no arguments it is
 * one 64-bit word of a growable bit set whose further words hang off child, and it supports get,
 * set, clear, insert, remove and ranked counting across the chain. Built around a
 * CameraMetadataSource it forwards the capture states and the timestamp to it. Built around a
 * DownloadTask and an offset it is the network callback that writes the response body into the
 * task's output file from that offset and reports the outcome to the task.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;

import com.bytedance.sdk.component.oa.uef.oa_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class ChainedBitSet implements CameraMetadataSource, com.bytedance.sdk.component.oa.uef.yo {
    /**
     * 0 for a bit-set word, 1 for a metadata wrapper, 2 for a download callback; only toString
     * reads it.
     */
    public final int type;

    /**
     * Holds the next word (type 0), the wrapped CameraMetadataSource (type 1) or the DownloadTask
     * (type 2); each method casts it to the type of its own role.
     */
    public Object child;

    /**
     * Holds bits 0 to 63 of this word, the fallback timestamp with -1 meaning none, or the file
     * offset where writing starts.
     */
    public long bits;

    public ChainedBitSet() {
        type = 0;
        bits = 0;
    }

    public ChainedBitSet(CameraMetadataSource wrappedMetadata, SourceInfo sourceInfo, long timestampNs) {
        type = 1;
        this.child = wrappedMetadata;
        this.bits = timestampNs;
    }

    public ChainedBitSet(DownloadTask downloadTask, long offset) {
        type = 2;
        this.child = downloadTask;
        this.bits = offset;
    }

    @Override
    public CameraCaptureMetaData$AfState getAfState() {
        CameraMetadataSource parent = (CameraMetadataSource) child;
        return parent != null ? parent.getAfState() : CameraCaptureMetaData$AfState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData$AwbState getAwbState() {
        CameraMetadataSource parent = (CameraMetadataSource) child;
        return parent != null ? parent.getAwbState() : CameraCaptureMetaData$AwbState.UNKNOWN;
    }

    @Override
    public CameraCaptureMetaData$AeState getAeState() {
        CameraMetadataSource parent = (CameraMetadataSource) child;
        return parent != null ? parent.getAeState() : CameraCaptureMetaData$AeState.UNKNOWN;
    }

    /**
     * clearBit(70) clears bit 6 of the next word; when there is no next word that bit is already
     * zero, so no word is created.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            ChainedBitSet child = (ChainedBitSet) this.child;
            if (child != null) {
                child.clearBit(index - 64);
            }
            return;
        }
        bits &= ~(1L << index);
    }

    /**
     * Counts set bits strictly below index, using Long.bitCount on whole words and a mask on the
     * word that holds index. For bits 0b1011 and index 2 the mask is 0b11, giving 2. Indexes from
     * 64 up take their own branch because Java reduces long shift counts modulo 64, so 1L << 64 is
     * 1 and the mask would be wrong.
     */
    public int countBitsBelow(int index) {
        long bits = this.bits;
        ChainedBitSet child = (ChainedBitSet) this.child;
        if (child == null) {
            if (index >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & ((1L << index) - 1));
        }
        if (index < 64) {
            return Long.bitCount(bits & ((1L << index) - 1));
        } else {
            return child.countBitsBelow(index - 64) + Long.bitCount(bits);
        }
    }

    public void ensureChild() {
        ChainedBitSet child = (ChainedBitSet) this.child;
        if (child == null) {
            this.child = new ChainedBitSet();
        }
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((ChainedBitSet) child).getBit(index - 64);
        }
        return (bits & (1L << index)) != 0;
    }

    @Override
    public long getTimestamp() {
        CameraMetadataSource parent = (CameraMetadataSource) child;
        if (parent != null) {
            return parent.getTimestamp();
        } else if (bits != -1L) {
            return bits;
        }

        Trace2.reportError("No timestamp is available.");
        return 0L;
    }

    /**
     * Moves every bit at index and above one place up, carrying each word's bit 63 into bit 0 of
     * the next. For bits 0b101, index 1 and value true: the high part 0b100 shifts to 0b1000, the
     * low part 0b1 is kept, giving 0b1001, and setting bit 1 gives 0b1011.
     */
    public void insertBit(int index, boolean value) {
        if (index >= 64) {
            ensureChild();
            ((ChainedBitSet) child).insertBit(index - 64, value);
            return;
        }
        long bits = this.bits;
        boolean shiftedBit = (bits & (1L << 63)) != 0;
        long mask = (1L << index) - 1;
        this.bits = ((bits & ~mask) << 1) | (bits & mask);
        if (value) {
            setBit(index);
        } else {
            clearBit(index);
        }
        ChainedBitSet child = (ChainedBitSet) this.child;
        // A false carry is still passed on when a next word exists, so that word's bits move up
        // too; here a new word appears only when a set bit overflows.
        if (shiftedBit || child != null) {
            ensureChild();
            ((ChainedBitSet) this.child).insertBit(0, shiftedBit);
        }
    }

    /**
     * Returns the removed bit and moves every higher bit one place down, pulling the next word's
     * bit 0 into bit 63. For bits 0b1101 and index 2: the low part is 0b01, the high part 0b1000
     * rotates to 0b100, the result is 0b101, and true is returned.
     */
    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((ChainedBitSet) this.child).removeBit(index - 64);
        }
        long currentBit = 1L << index;
        long currentBits = this.bits;
        boolean currentInValue = (currentBits & currentBit) != 0;
        long mask = currentBit - 1;
        long bits = (currentBits & ~currentBit) & mask;
        // The removed bit is cleared and the lower bits masked off before rotating, so the bit
        // that wraps into position 63 is always zero.
        long cbits = Long.rotateRight((currentBits & ~currentBit) & ~mask, 1);
        this.bits = bits | cbits;
        if (child == null) {
            return currentInValue;
        }
        // Because bit 63 is zero here, it is set only if the next word's bit 0 is set; removing
        // that bit repeats the shift down the chain, and emptied words stay in place.
        if (((ChainedBitSet) child).getBit(0)) {
            setBit(63);
        }
        ((ChainedBitSet) this.child).removeBit(0);
        return currentInValue;
    }

    public void clearAll() {
        this.bits = 0;
        ChainedBitSet bitSetChild = (ChainedBitSet) child;
        if (bitSetChild != null) {
            bitSetChild.clearAll();
        }
    }

    public void setBit(int index) {
        if (index >= 64) {
            ensureChild();
            ((ChainedBitSet) child).setBit(index - 64);
            return;
        }
        this.bits |= (1L << index);
    }

    @Override
    public String toString() {
        // Later words print first, joined by "xx", so the highest bits are leftmost;
        // Long.toBinaryString drops leading zeros, so words are not padded to 64 digits.
        switch (type) {
            case 0:
                if (child != null) {
                    return ((ChainedBitSet) child).toString() + "xx" + Long.toBinaryString(bits);
                } else {
                    return Long.toBinaryString(bits);
                }
            default:
                return super.toString();
        }
    }

    /**
     * A null response fails with 601, and one whose moa() is false fails with its own code and
     * message; otherwise the body is written to outputFile from the offset in bits. Every path,
     * early returns included, runs the finally block, which hands the file, stream, body and
     * response to closeQuietly and releases the model.
     */
    @Override
    public void uef(oa_2 request, com.bytedance.sdk.component.oa.uef.dz response) {
        long startOffset = bits;
        DownloadTask downloadTask = (DownloadTask) child;
        InputStream inputStream = null;
        com.bytedance.sdk.component.oa.uef.wk body = null;
        RandomAccessFile randomAccessFile = null;
        try {
            if (response == null) {
                DownloadTask.notifyFailure(downloadTask, downloadTask.model, 601, "Network link failed.");
                return;
            }

            if (!response.moa()) {
                DownloadTask.notifyFailure(downloadTask, downloadTask.model, response.yo(), response.lw());
                return;
            }

            body = response.ivm();
            long contentLength = 0;

            body = response.ivm();
            if (body != null) {
                // The expected final file length, the offset plus body.uef(), which is checked
                // against outputFile.length() after the stream ends.
                contentLength = bits + body.uef();
                inputStream = body.yo();
            }

            if (inputStream != null) {
                randomAccessFile = new RandomAccessFile(downloadTask.outputFile, "rw");
                int bufferSize = Config.bufferSize;
                byte[] buffer = new byte[bufferSize];
                long sum = 0;

                int len;
                int curr = 0;
                // The buffer fills from curr and is written out when the running total reaches a
                // multiple of bufferSize or the whole body, so curr never passes bufferSize. With
                // bufferSize 8192, reads of 5000 and 3192 give sum 8192, so 8192 bytes are written
                // at startOffset and startOffset advances by 8192.
                while ((len = inputStream.read(buffer, curr, bufferSize - curr)) != -1) {
                    // Checked after each read; the listeners are told under a lock on
                    // DownloadListener.class, and no success or failure is reported.
                    if (downloadTask.cancelled) {
                        com.bykv.vk.openvk.uef.uef.uef.yo.yo model = downloadTask.model;
                        int code = response.yo();
                        // notify every registered listener about the cancellation
                        synchronized (DownloadListener.class) {
                            ArrayList listeners = downloadTask.listeners;
                            int size = listeners.size();
                            for (int index = 0; index < size; index++) {
                                DownloadListener listener = (DownloadListener) listeners.get(index);
                                if (listener != null) {
                                    listener.onCancel(model, code);
                                }
                            }
                        }
                        return;
                    } else {
                        curr += len;
                        sum += len;

                        if (sum % bufferSize == 0 || sum == contentLength - bits) {
                            int i = Long.valueOf(startOffset).intValue();
                            downloadTask.model.bs();
                            try {
                                randomAccessFile.seek(i);
                                randomAccessFile.write(buffer, 0, curr);
                            } catch (Throwable th) {
                                throw th;
                            }
                            startOffset += curr;
                            curr = 0;
                        }
                    }
                }

                // commit only runs when model.cq() is true and the file length matches the
                // expected total. A file of another length is reported as a failure.
                if (downloadTask.model.cq() && contentLength == downloadTask.outputFile.length()) {
                    DownloadTask.commit(downloadTask);
                } else if (contentLength != downloadTask.outputFile.length()) {
                    DownloadTask.notifyFailure(downloadTask, downloadTask.model, response.yo(), "Incomplete download.");
                    return;
                }
            } else {
                DownloadTask.notifyFailure(downloadTask, downloadTask.model, response.yo(), response.lw());
                return;
            }

            // Also reached when cq() is false and the length matches, in which case success is
            // reported without a commit.
            downloadTask.notifySuccess(downloadTask.model, response.yo());
        } catch (Throwable e) {
            // Any exception, including one from seek or write, deletes the temp and output files
            // and reports the response code, or 601 when there was no response.
            try {
                downloadTask.tempFile.delete();
                downloadTask.outputFile.delete();
            } catch (Throwable ignored) {
            }
            DownloadTask.notifyFailure(downloadTask, downloadTask.model, response != null ? response.yo() : 601, e.getMessage());
        } finally {
            DownloadTask.closeQuietly(downloadTask, randomAccessFile);
            DownloadTask.closeQuietly(downloadTask, inputStream);
            DownloadTask.closeQuietly(downloadTask, body);
            DownloadTask.closeQuietly(downloadTask, response);
            downloadTask.model.ab();
            downloadTask.model.ivm();
            TaskRegistry.release(downloadTask.model);
        }
    }

    /**
     * On a transport failure, reports 601 with the exception message and releases the model,
     * without deleting any files.
     */
    @Override
    public void uef(oa_2 request, IOException e) {
        DownloadTask downloadTask = (DownloadTask) child;
        DownloadTask.notifyFailure(downloadTask, downloadTask.model, 601, e.getMessage());
        TaskRegistry.release(downloadTask.model);
    }
}
