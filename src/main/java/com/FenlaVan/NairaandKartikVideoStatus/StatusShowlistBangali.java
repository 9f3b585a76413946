package com.FenlaVan.NairaandKartikVideoStatus;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the statuses of the category whose 1-based position arrives as "MSG POSITION".
 */
public class StatusShowlistBangali extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_fragment_listdisplay);

        // A missing extra gives 0.
        int category = getIntent().getIntExtra("MSG POSITION", 0);
        ArrayList<String> statuses = new ArrayList<>();
        // Needs openDataBase to have run first, because the static handle is null until then. The
        // category is bound as a parameter rather than joined into the SQL text.
        Cursor cursor = DataBaseHelperClass.sqliteDataBase.rawQuery(
                "SELECT status FROM bangla_status WHERE cat_id = ?", new String[]{String.valueOf(category)});
        while (cursor.moveToNext()) {
            statuses.add(cursor.getString(0));
        }
        cursor.close();

        ListView list = findViewById(R.id.listView1);
        list.setAdapter(new CustomListSecond(this, statuses));
    }
}
