/*
 * Click listener whose onClick does nothing, used to consume a click.
 */
package app.core;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {}
}
