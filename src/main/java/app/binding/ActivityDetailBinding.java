package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.tournamentofroses.R;

import java.util.List;

import app.detail.DetailViewData;
import app.schedule.ScheduleItemData;
import app.ui.ViewBindings;

/**
 * Views of the activity detail (layout activity_detail_fragment): its toolbar, photo, name,
 * subtitle and description, and the schedule cards, as a shared-date header, one card on its own
 * (singleItem) or a horizontal list (recycler). setScheduleItems shows the part that fits the
 * number of items and hides the header; the screen shows the header itself.
 */
public final class ActivityDetailBinding implements ViewBinding {
    private final View root;
    public final CustomBackButtonToolbar toolbar;
    public final ImageView photo;
    public final TextView name;
    public final TextView subtitle;
    public final TextView description;
    public final TitleImageBinding header;
    public final ScheduleItemItemviewBinding singleItem;
    public final RecyclerView recycler;

    private ActivityDetailBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.simpleToolbar);
        this.photo = root.findViewById(R.id.activity_detail_photo);
        this.name = root.findViewById(R.id.activity_detail_name);
        this.subtitle = root.findViewById(R.id.activity_detail_subtitle);
        this.description = root.findViewById(R.id.activity_detail_description);
        this.header = new TitleImageBindingImpl(null, root.findViewById(R.id.activity_detail_header));
        this.singleItem = new ScheduleItemItemviewBindingImpl(null, root.findViewById(R.id.activity_detail_single_item));
        this.recycler = root.findViewById(R.id.activity_detail_recycler);
        this.recycler.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false) {
            // Each card takes most of the list's width, so the next one peeks in at the end.
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
                params.width = getWidth() * 4 / 5;
                return true;
            }
        });
        setScheduleItems(java.util.Collections.<ScheduleItemData>emptyList());
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityDetailBinding(inflater.inflate(R.layout.activity_detail_fragment, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The activity's texts and its first photo; a missing subtitle, description or photo is hidden. */
    public void bind(DetailViewData data) {
        name.setText(data.name);
        subtitle.setText(data.subtitle);
        ViewBindings.setVisible(subtitle, data.subtitle != null);
        description.setText(data.description);
        ViewBindings.setVisible(description, data.description != null);
        ViewBindings.setVisible(photo, data.photo != null);
        if (data.photo != null) {
            ViewBindings.loadImage(photo, data.photo);
        }
    }

    /** No items: no cards; one item: the single card; more: the list. The header is hidden. */
    public void setScheduleItems(List<ScheduleItemData> items) {
        header.getRoot().setVisibility(View.GONE);
        ViewBindings.setVisible(singleItem.getRoot(), items.size() == 1);
        ViewBindings.setVisible(recycler, items.size() > 1);
    }
}
