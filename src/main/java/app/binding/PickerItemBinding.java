/*
 * Declares the views of one date picker button: three checkable texts for date, day and month, a
 * card and a constraint layout. The fields are exposed through getters, and PickerItemBindingImpl
 * maps the inflated views into them.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PickerItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final CheckedTextView date;

    public final CheckedTextView day;

    public final CheckedTextView month;

    public final MaterialCardView card;

    public final ConstraintLayout elements;

    static {
        DEFAULT_FLAGS = 0;
    }

    /** Inflates a date picker button's views (R.layout.date_picker_item) into the parent. */
    public static PickerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation goes through DataBindingUtil, which picks the concrete binding for the layout;
        // the null last argument supplies no custom binding component.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.allevan.tournamentofroses.R.layout.date_picker_item, parent, attachToParent, null);
    }

    /** The views under the names DatePickerButton uses. */
    public CheckedTextView getDateCheck() {
        return date;
    }

    public CheckedTextView getDayCheck() {
        return day;
    }

    public CheckedTextView getMonthCheck() {
        return month;
    }

    public MaterialCardView getPickerBackground() {
        return card;
    }

    public ConstraintLayout getPickerClElements() {
        return elements;
    }

    /**
     * The argument order is date, day, month, card, elements; PickerItemBindingImpl relies on this
     * order when it passes the mapped slots.
     */
    public PickerItemBinding(Object bindingComponent, View view, int localFieldCount, CheckedTextView date, CheckedTextView day, CheckedTextView month, MaterialCardView card, ConstraintLayout elements) {
        super(bindingComponent, view, localFieldCount);
        this.date = date;
        this.day = day;
        this.month = month;
        this.card = card;
        this.elements = elements;
    }
}
