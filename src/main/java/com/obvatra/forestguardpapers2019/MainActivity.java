/*
 * Shows a fixed list of twenty-two paper titles and opens the chosen one in PDFOpener. onCreate
 * fills the ListView through an ArrayAdapter over the title array. A tap reads that row's title
 * and sends it as the "pdfFileName" extra, which PDFOpener compares against the same titles to
 * pick an asset, so the two files must spell each title identically.
 */
package com.obvatra.forestguardpapers2019;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    ListView pdfListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pdfListView = findViewById(R.id.mypdflist);

        // Each entry is both the visible row text and the key sent on, so adding a paper needs an
        // entry here, a matching branch in PDFOpener and a same-named ".pdf" asset.
        String [] paper = {"Forest Guard Paper 1","Forest Guard Paper 2",
                            "Forest Guard Paper 3","Forest Guard Paper 4",
                            "Forest Guard Paper 5","Forest Guard Paper 6",
                            "Forest Guard Paper 7","Forest Guard Paper 8",
                            "Forest Guard Paper 9","Forest Guard Paper 10",
                            "Forest Guard Paper 11","Forest Guard Paper 12",
                            "Forest Guard Paper 13","Forest Guard Paper 14",
                            "Forest Guard Paper 15","Forest Guard Paper 16",
                            "Forest Guard Paper 17","Forest Guard Paper 18",
                            "Forest Guard Paper 19","Forest Guard Paper 20",
                            "Forest Guard Paper 21","Forest Guard Paper 22"
                           };

        // The getView override only delegates to super, so each row is simple_list_item_1 showing
        // its string as plain text.
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, paper){
            @Override
            public View getView(int position,
                                View convertView,
                                ViewGroup parent){
                return super.getView(position, convertView, parent);
            }
        };


        pdfListView.setAdapter(adapter);

        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // getItemAtPosition returns the adapter's string at the tapped index; for example,
                // position 0 gives "Forest Guard Paper 1".
                String paperName = pdfListView.getItemAtPosition(position).toString();
                Intent intent = new Intent(getApplicationContext(),PDFOpener.class);
                intent.putExtra("pdfFileName",paperName);
                startActivity(intent);
            }
        });
    }
}
