/*
 * Lists the names from the bangla_cat table and opens StatusShowlistBangali for the tapped row.
 * onCreateView prepares the database through DataBaseHelperClass and then calls result, which
 * reads the table through the helper's static sqliteDataBase field and binds the names to a
 * CustomList.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;

public class BangaliFragment extends Fragment {
    DataBaseHelperClass db;
    ListView listenglish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);
        listenglish = rootView.findViewById(R.id.listView1);
        db = new DataBaseHelperClass(getActivity());
        try {
            // An IOException here is only printed, and openDataBase still runs.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.openDataBase();

        result();
        return rootView;
    }

    private void result() {

        ArrayList<String> arrayList = new ArrayList<>();

        // The static field is read only after openDataBase above, so result must not be called
        // before that.
        SQLiteDatabase sqLiteDatabase= DataBaseHelperClass.sqliteDataBase;
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM bangla_cat ",null);


        while (cursor.moveToNext()){
            // Takes the second column (index 1) of each row as the display name.
            String cat_name =cursor.getString(1);
            arrayList.add(cat_name);
        }
        cursor.close();

        CustomList custom = new CustomList(getActivity(), arrayList);
        listenglish.setAdapter(custom);


        listenglish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                Intent intent = new Intent(getActivity(), StatusShowlistBangali.class);
                // Sends a one-based number, so the first row sends 1.
                intent.putExtra("MSG POSITION", position + 1);
                startActivity(intent);
            }
        });

    }

}
