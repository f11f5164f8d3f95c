package com.zallalio.apps.kamusi.longhorn.methali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.zallalio.apps.kamusi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethaliActivityTest {

    @Test
    public void opensWithTitleAndList() {
        MethaliActivity activity = Robolectric.buildActivity(MethaliActivity.class).setup().get();
        assertEquals("Methali", activity.getSupportActionBar().getTitle());
        assertNotNull((ListView) activity.findViewById(R.id.list_view));
    }
}
