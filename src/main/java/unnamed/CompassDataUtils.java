package unnamed;

import androidx.navigation.NavController;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.DataModelCompass;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;

import java.util.ArrayList;

/**
 * The compass styles offered in the selection screens and the look-up of the saved one.
 */
public final class CompassDataUtils {

    /**
     * A new list of every compass style; a style's id is its position, and the ad cell (id -1)
     * comes last, so removing it moves no style.
     */
    public static ArrayList<DataModelCompass> createDefault() {
        ArrayList<DataModelCompass> list = new ArrayList<>();
        list.add(new DataModelCompass(0, R.drawable.ic_compass_1, "Classic"));
        list.add(new DataModelCompass(1, R.drawable.ic_compass_2, "Marine"));
        list.add(new DataModelCompass(2, R.drawable.ic_compass_3, "Forest"));
        list.add(new DataModelCompass(3, R.drawable.ic_compass_4, "Desert"));
        list.add(new DataModelCompass(4, R.drawable.ic_compass_5, "Night"));
        list.add(new DataModelCompass(5, R.drawable.ic_compass_6, "Royal"));
        list.add(new DataModelCompass(6, R.drawable.ic_compass_7, "Sunset"));
        list.add(new DataModelCompass(7, R.drawable.ic_compass_8, "Steel"));
        list.add(new DataModelCompass(-1, 0, "ad"));
        return list;
    }

    /** The style saved under this id, or null when none has it. */
    public static DataModelCompass findCompass(int id) {
        if (id == -1) {
            return null;
        }
        for (DataModelCompass compass : createDefault()) {
            if (compass.getId() == id) {
                return compass;
            }
        }
        return null;
    }

    public static DataModelCompass getCompassData(int id) {
        return findCompass(id);
    }

    /** A new list of the languages offered by the language screens; position 0 is English. */
    public static ArrayList<LanguageItem> getLanguages() {
        ArrayList<LanguageItem> list = new ArrayList<>();
        String[][] languages = {{"English", "en"}, {"العربية", "ar"}, {"Français", "fr"}, {"Deutsch", "de"},
                {"Español", "es"}, {"Português", "pt"}, {"Русский", "ru"}, {"Türkçe", "tr"}, {"हिन्दी", "hi"},
                {"اردو", "ur"}, {"Bahasa Indonesia", "in"}, {"中文", "zh"}};
        for (String[] language : languages) {
            list.add(new LanguageItem(language[0], language[1], R.drawable.ic_flag_placeholder, false));
        }
        return list;
    }

    /** Opens the screen of a tapped shortcut icon: the level icon the level meter, the weather icon the weather. */
    public static void arrowChange(NavController navController, int iconId) {
        if (iconId == R.drawable.ic_compass_level) {
            navController.navigate(R.id.fragmentLevelMetersFragment, null);
        } else if (iconId == R.drawable.ic_compass_weather) {
            navController.navigate(R.id.fragmentWeather, null);
        }
    }
}
