/*
 * Contract for setting up a Toolbar, creating its options menu with an inflater and handling
 * selected menu items, with both menu methods returning a boolean.
 */
package soldatix;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarCallbacks {

    void setupToolbar(Toolbar toolbar);

    boolean onMenuItemSelected(MenuItem item);

    boolean onCreateOptionsMenu(Menu menu, MenuInflater inflater);
}
