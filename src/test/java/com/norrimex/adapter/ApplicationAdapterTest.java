/*
 * Shows two apps with icons on a hosted list and checks each row's title, decoded icon, chosen
 * mark and item tap. The dialog adapter's test reuses app and iconWidth.
 */
package com.norrimex.adapter;

import static com.norrimex.adapter.RecyclerHost.row;
import static com.norrimex.adapter.RecyclerHost.text;
import static com.norrimex.adapter.RecyclerHost.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norrimex.R;
import com.norrimex.model.PInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ApplicationAdapterTest {

    private final Activity activity = RecyclerHost.activity();
    private final int[] tapped = {-1};

    /**
     * Encodes a blank square bitmap as PNG bytes, the form PInfo stores icons in. The side length
     * is the only thing that tells the icons apart.
     */
    static PInfo app(String name, int iconSize, boolean chosen) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        PInfo app = new PInfo();
        app.appname = name;
        app.iconArray = png.toByteArray();
        app.isCheck = chosen;
        return app;
    }

    static int iconWidth(View row) {
        // Reads the width back from the bitmap the row shows, so 4 or 5 identifies which entry's
        // bytes were decoded into it.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgAppIcon)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsAppsWithIconsChecksChosenOnesAndReportsTaps() {
        PInfo other = app("Maps", 5, false);
        ApplicationAdapter adapter = new ApplicationAdapter(activity, new ArrayList<>(Arrays.asList(app("Mail", 4, true), other)),
                (view, position) -> tapped[0] = position);
        RecyclerView list = RecyclerHost.show(activity, adapter, null);

        assertEquals("Mail", text(row(list, 0), R.id.tvTitle));
        assertEquals(4, iconWidth(row(list, 0)));
        // Mail was built with isCheck true, so its mark shows, while Maps' mark is gone.
        assertEquals(View.VISIBLE, visibility(row(list, 0), R.id.ivSelected));
        assertEquals(5, iconWidth(row(list, 1)));
        assertEquals(View.GONE, visibility(row(list, 1), R.id.ivSelected));
        // PInfo does not override equals, so this passes only if getItem returns the very same
        // entry object.
        assertEquals(other, adapter.getItem(1));

        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
    }
}
