/*
 * Binds two CalcItem rows, a folder and a one-byte file made in the activity's files directory,
 * through ItemAdapter into a RecyclerView hosted by a BaseActivity subclass. The test then checks
 * titles, subtitles and card colours, and checks that taps reach the listener as action@position
 * strings. Finally it removes the first item and checks that the list shrinks to one row whose
 * taps report the new position.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calculator.handlers.BaseActivity;
import app.model.CalcItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListBindingTest {
    /**
     * Empty subclass so Robolectric can build and set up a concrete activity that behaves as
     * BaseActivity does.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void fileRowsBindColoursAndReportTheirTapsAndFollowTheList() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        File folder = new File(activity.getFilesDir(), "Photos");
        folder.mkdirs();
        File file = new File(activity.getFilesDir(), "a.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write('x');
        }
        ItemAdapter adapter = new ItemAdapter(activity);
        List<String> taps = new ArrayList<>();
        // Every callback is recorded as action@position, so both the action and the row position
        // can be checked.
        adapter.context = (OnItemActionListener) (view, action, position) -> taps.add(action + "@" + position);
        adapter.items.add(new CalcItem(folder, "Photos", "folder", android.R.drawable.ic_menu_gallery, 0));
        adapter.items.add(new CalcItem(file, "a.txt", "1 B", android.R.drawable.ic_menu_edit, 0xFF112233));
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);

        assertEquals(2, list.getChildCount());
        AppItemHolder folderRow = (AppItemHolder) list.findViewHolderForAdapterPosition(0);
        AppItemHolder fileRow = (AppItemHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Photos", folderRow.titleView.getText().toString());
        assertEquals("1 B", fileRow.subtitleView.getText().toString());
        // No own colour: the palette counted from the end (2 - 0 - 1 = 1); an own colour wins.
        assertEquals(adapter.palette[1], folderRow.colorCard.getCardBackgroundColor());
        assertEquals(0xFF112233, fileRow.colorCard.getCardBackgroundColor());
        // The two rows get different item-card background colours from two colour resources.
        assertEquals(activity.getColor(2131100374), folderRow.itemCard.getCardBackgroundColor());
        assertEquals(activity.getColor(2131099774), fileRow.itemCard.getCardBackgroundColor());

        // A tap on the card reports action 0 and a tap on the action button reports action 1, both
        // at position 1.
        fileRow.itemCard.performClick();
        View actionButton = fileRow.itemView.findViewById(2131362145);
        actionButton.performClick();
        assertEquals(List.of("0@1", "1@1"), taps);

        // After the first item is removed the file row sits at position 0, and a new tap on it
        // reports position 0.
        adapter.items.remove(0);
        adapter.a.b();
        assertEquals(1, list.getChildCount());
        assertEquals("a.txt", ((AppItemHolder) list.findViewHolderForAdapterPosition(0)).titleView.getText().toString());
        ((AppItemHolder) list.findViewHolderForAdapterPosition(0)).itemCard.performClick();
        assertEquals("0@0", taps.get(2));
    }
}
