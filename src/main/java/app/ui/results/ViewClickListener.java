/*
 * Handles clicks with one of two behaviours fixed at construction. Action 0 navigates to the
 * competition rules destination through the navigation controller found from the clicked view. Any
 * other action opens the web address held in a string resource, using the clicked view's context.
 */
package app.ui.results;

import android.content.Context;
import android.view.View;

import com.dortetra.android.R;

import constants.AppConstants;
import helpers.KtHelpers;
import util.AppUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;

    public ViewClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KtHelpers.checkNotNullExpressionValue(view, "it");
                // No arguments and no navigation options are passed.
                AppUtils.findNavController(view).navigate(R.id.competitionRulesFragment, null, null);
                return;
            default:
                int i = AppConstants.VALUE;
                Context context = view.getContext();
                KtHelpers.checkNotNullExpressionValue(context, "it.context");
                String string = view.getContext().getString(R.string.tiriig_url);
                KtHelpers.checkNotNullExpressionValue(string, "it.context.getString(R.string.tiriig_url)");
                KtHelpers.openUrl(context, string);
                return;
        }
    }
}
