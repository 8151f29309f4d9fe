package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * In-memory state shared by the running app's screens: whether a full-screen ad is up, the
 * loading overlay, and the events one screen posts for another.
 */
public final class PreferencesRepository {

    public boolean isAdShowing;
    public boolean dragViewHidden;
    public final MutableLiveData loadingVisible = new MutableLiveData(false);
    public final MutableLiveData homeEvent = new MutableLiveData();
    public final MutableLiveData statusEvent = new MutableLiveData();
    public final MutableLiveData updates = new MutableLiveData();
    public final MutableLiveData languageResult = new MutableLiveData();
    public final MutableLiveData restartFlag = new MutableLiveData();
    public final MutableLiveData flagLiveData = new MutableLiveData();
    public final MutableLiveData changes = new MutableLiveData();
}
