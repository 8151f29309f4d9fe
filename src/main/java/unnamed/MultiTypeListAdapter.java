/*
 * One ListAdapter class drives three different lists, chosen by the viewType given to the
 * constructor rather than per item. Mode 0 shows language cards, 1 shows feature buttons, and any
 * other value shows language rows. onCreateViewHolder inflates that mode's data-binding layout and
 * wraps it in its holder. onBindViewHolder casts the item at the position to that mode's model and
 * fills the views. Both methods switch on the same field, so the submitted items must match the
 * mode or the casts fail. Each bind attaches a new AdapterItemClickListener built from a per-mode
 * code (2, 3 or 8), this adapter and the holder.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.LanguageItem;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.MainFragmentFeatureModel;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public final class MultiTypeListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Shared diff callbacks that differ only in the code passed to ItemDiffCallback. These codes
     * (1, 2, 4) are separate from the adapter's own viewType values.
     */
    public static final ItemDiffCallback LANGUAGE_ITEM_TYPE = new ItemDiffCallback(1);
    public static final ItemDiffCallback FEATURE_BUTTON_TYPE = new ItemDiffCallback(2);
    public static final ItemDiffCallback LANGUAGE_CHECK_TYPE = new ItemDiffCallback(4);
    public AdapterCallback helper;
    /**
     * Mode fixed at construction. The viewType arguments RecyclerView passes to the two methods
     * below are ignored in favour of this field, so every row in one adapter uses the same layout.
     */
    public final int viewType;

    public MultiTypeListAdapter(DiffUtil.ItemCallback<Object> config, int i) {
        super(config);
        this.viewType = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // getItem reads the list last submitted to this ListAdapter. The cast in each branch must
        // match the model type that was submitted for the mode.
        int type = this.viewType;
        switch(type) {
            case 0:
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                // The bare getClass() calls are null checks: a null holder or item throws
                // NullPointerException here.
                languageHolder.getClass();
                Object languageObject = getItem(i);
                languageObject.getClass();
                LanguageItem languageItem = (LanguageItem) languageObject;
                ImageView imageView = languageHolder.binding.flagImage;
                Integer countryFlag = languageItem.getCountryFlag();
                // getCountryFlag returns a boxed Integer, so it is null-checked before being
                // unboxed into a drawable resource id.
                countryFlag.getClass();
                imageView.setImageResource(countryFlag.intValue());
                languageHolder.binding.languageName.setText(languageItem.getLanguageName());
                Context context = languageHolder.itemView.getContext();
                // Selected languages get the selected_item drawable and others get
                // custom_cardbackground. Rebinding after a selection change therefore refreshes
                // the highlight.
                if(languageItem.isSelected()) {
                    languageHolder.binding.card.setBackground(context.getDrawable(com.cydevex.digital.direction.directionfinder.R.drawable.selected_item));
                } else {
                    languageHolder.binding.card.setBackground(context.getDrawable(com.cydevex.digital.direction.directionfinder.R.drawable.custom_cardbackground));
                }
                // A new listener is attached on every bind and replaces the one left from the
                // previous item shown in this recycled view.
                languageHolder.binding.card.setOnClickListener(new AdapterItemClickListener(2, this, languageHolder));
                return;
            case 1:
                FeatureButtonViewHolder featureHolder = (FeatureButtonViewHolder) holder;
                featureHolder.getClass();
                Object featureObject = getItem(i);
                featureObject.getClass();
                MainFragmentFeatureModel mainFragmentFeatureModel = (MainFragmentFeatureModel) featureObject;
                Context context2 = featureHolder.itemView.getContext();
                // Logo, card colour and label all come from resource ids on the model. The colour
                // id is resolved to a colour with context.getColor.
                featureHolder.binding.logoImage.setImageResource(mainFragmentFeatureModel.getBtnLogo());
                MaterialCardView materialCardView = featureHolder.binding.card;
                materialCardView.setCardBackgroundColor(context2.getColor(mainFragmentFeatureModel.getBtnColor()));
                featureHolder.binding.buttonText.setText(mainFragmentFeatureModel.getBtnText());
                materialCardView.setOnClickListener(new AdapterItemClickListener(3, this, featureHolder));
                return;
            default:
                LanguageItemViewHolder itemHolder = (LanguageItemViewHolder) holder;
                itemHolder.getClass();
                Object itemObject = getItem(i);
                itemObject.getClass();
                LanguageItem languageItem2 = (LanguageItem) itemObject;
                // Writes a debug log line under the CheckList tag on every bind of this mode.
                Log.d("CheckList", "initRecyclerView: " + languageItem2);
                ImageView imageView2 = itemHolder.binding.flagImage;
                Integer countryFlag2 = languageItem2.getCountryFlag();
                countryFlag2.getClass();
                imageView2.setImageResource(countryFlag2.intValue());
                itemHolder.binding.languageName.setText(languageItem2.getLanguageName());
                Context context3 = itemHolder.itemView.getContext();
                // Same selection highlight as mode 0, but applied to the row's container rather
                // than a card.
                if(languageItem2.isSelected()) {
                    itemHolder.binding.container.setBackground(context3.getDrawable(com.cydevex.digital.direction.directionfinder.R.drawable.selected_item));
                } else {
                    itemHolder.binding.container.setBackground(context3.getDrawable(com.cydevex.digital.direction.directionfinder.R.drawable.custom_cardbackground));
                }
                // Code 8 distinguishes this mode's listener from the card modes, which use 2 and
                // 3.
                itemHolder.binding.container.setOnClickListener(new AdapterItemClickListener(8, this, itemHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId;

        // Mirrors the switch in onBindViewHolder. Each mode inflates its own layout with
        // attachToRoot false, because RecyclerView attaches the row view itself.
        switch(this.viewType) {
            case 0:
                viewGroup.getClass();
                layoutId = com.cydevex.digital.direction.directionfinder.R.layout.item_view_languages;
                ItemViewLanguagesBinding languagesBinding = (ItemViewLanguagesBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
                // requireNonNull turns a layout that produced no binding into an immediate
                // exception instead of a later null dereference.
                Objects.requireNonNull(languagesBinding);
                return new LanguageViewHolder(languagesBinding);
            case 1:
                viewGroup.getClass();
                layoutId = R.layout.item_view_main_fragment_buttons;
                ItemViewMainFragmentButtonsBinding buttonsBinding = (ItemViewMainFragmentButtonsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
                Objects.requireNonNull(buttonsBinding);
                return new FeatureButtonViewHolder(buttonsBinding);
            default:
                viewGroup.getClass();
                int languageLayoutId = com.cydevex.digital.direction.directionfinder.R.layout.item_language;
                ItemLanguageBinding languageBinding = (ItemLanguageBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), languageLayoutId, viewGroup, false);
                Objects.requireNonNull(languageBinding);
                return new LanguageItemViewHolder(languageBinding);
        }
    }
}
