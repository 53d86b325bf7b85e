/*
 * Routes a click on one of the main action card's buttons to the owning fragment. Index 0 sends
 * the main button's action, and any other index sends the skip button's action, both read from the
 * fragment's current card data. When the chosen button is absent from the data, handleAction
 * receives null.
 */
package onboarding.maincard2;

import kotlin.reflect.KProperty;

import android.view.View;

import com.allevan.lorroren.onboarding.maincard.MainActionCardData;
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction, so a given listener instance always handles the same button.
     */
    public final int             buttonIndex;
    public final MainActionCardFragment owner;

    public ActionButtonClickListener(MainActionCardFragment owner, int buttonIndex)
    {
        this.buttonIndex = buttonIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.buttonIndex;
        MainActionCardDataActionButton.Action action = null;
        // The default branch comes first in the source, but it still catches only indexes other
        // than 0, for example 1 or -1.
        switch (i) {
            default:
                MainActionCardFragment fragment = this.owner;
                KProperty[] properties = MainActionCardFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActionCardDataActionButton skipButton = ((MainActionCardData) fragment.getCardData()).skipButton;
                if (skipButton != null) {
                    action = skipButton.action;
                }
                fragment.handleAction(action);
                // Without this return, control would fall through into case 0 and also run the
                // main button's action.
                return;
            case 0:
                MainActionCardFragment mainFragment = this.owner;
                KProperty[] mainProperties = MainActionCardFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                MainActionCardDataActionButton mainButton = ((MainActionCardData) mainFragment.getCardData()).mainButton;
                if (mainButton != null) {
                    action = mainButton.action;
                }
                mainFragment.handleAction(action);
        }
    }
}
