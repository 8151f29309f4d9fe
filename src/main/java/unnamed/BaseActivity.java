package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: holds the app's dependency container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final AppContainer appContainer = new AppContainer();
}
