/*
 * Applies mask-selected null defaults to the 3A arguments and forwards them to
 * Controller3A.update3A on the session's inner session, unless the session state reports closed.
 */
package unnamed;

import java.util.List;

public interface UpdateHelper {
   // Each bit of mask marks an argument that falls back to null.
   static PendingResult update(CameraSession cameraSession, AeMode aeMode, AfMode afMode, AwbMode awbMode, List aeRegions, List afRegions, List awbRegions, int mask) {
      AeMode ae = aeMode;
      // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order, so mask 9 nulls aeMode and
      // aeRegions.
      if ((mask & 1) != 0) {
         ae = null;
      }

      AfMode af = afMode;
      if ((mask & 2) != 0) {
         af = null;
      }

      AwbMode awb = awbMode;
      if ((mask & 4) != 0) {
         awb = null;
      }

      List aeList = aeRegions;
      if ((mask & 8) != 0) {
         aeList = null;
      }

      List afList = afRegions;
      if ((mask & 16) != 0) {
         afList = null;
      }

      List awbList = awbRegions;
      if ((mask & 32) != 0) {
         awbList = null;
      }

      if (!cameraSession.state.isClosed()) {
         PendingResult result = Controller3A.update3A(cameraSession.session, ae, af, awb, null, aeList, afList, awbList, 8);
         return result;
      } else {
         // A closed session gets a failure report through Logger2.fail, and the method returns
         // null instead of a pending result.
         Logger2.fail(cameraSession, " after close.", "Cannot call update3A on ");
         return null;
      }
   }
}
