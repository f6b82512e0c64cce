/*
 * Shows city names as buttons, each row a LinearLayout inflated from the given resource with a
 * Button R.id.tv_city. Tapping a button reports its row position to the setonclick callback given
 * to the constructor.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cn.tordeto.R;

import java.util.List;

public class CityAdapter extends ArrayAdapter<String> {

    private int resource;

    private setonclick setonclick;
    public CityAdapter(Context context, int resource, List<String> objects ,setonclick onclick) {
        super(context, resource, objects);
        this.resource = resource;
        setonclick = onclick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        if (convertView == null) {
            // A new row is inflated without a parent; a recycled row is cast back to LinearLayout.
            layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        Button button = (Button) layout.findViewById(R.id.tv_city);
        button.setText(getItem(position));
        // A new listener is set on each bind, so the reported position is the one the row now
        // shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setonclick.btn( position);
            }
        });
        return layout;
    }
    /**
     * Callback that receives the position of the tapped city button.
     */
    public interface setonclick{
        void btn(int position);
    }
}
