/*
 * Fills each row of an app list with a label, package name and icon, then animates the row as it
 * appears. getView binds the current row's views into shared fields and only then calls
 * startAnimation, which reads those fields, so binding must come first. lastPosition and
 * movingBackward carry the scroll direction from one getView call to the next. The animation type
 * and scale are read from the "options" preferences on every call.
 */
package com.belledex.easy4me.Main.applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belledex.easy4me.Main.util.AnimationHelper;
import com.belledex.one.R;

import java.util.List;

public class AppAdapter extends ArrayAdapter<AppInfo> {

    public List<AppInfo> items;
    public Context context;
    public TextView labelView;
    public TextView packageView;
    public TextView iconView;
    /**
     * Position passed to the previous getView call. It starts at 0 and is compared with the next
     * position to work out the scroll direction.
     */
    int lastPosition;
    Boolean movingBackward = false;
    View currentView;
    AppInfo currentItem;
    SharedPreferences prefs, defaultPrefs;

    public AppAdapter(Context context, int resource, List<AppInfo> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    /**
     * The direction flag turns on when the position drops. It turns off on a forward jump of more
     * than one or on a repeated position, and stays as it was on a forward step of exactly one.
     * Example: 10, then 9, sets it; 10 keeps it; 12 clears it.
     */
    private void startAnimation(int position, float duration, int animType) {
        //rückwärts bewegen
        if ((position - lastPosition) < 0 && !movingBackward) {
            movingBackward = true;
        }
        //vorwärts bewegen
        if ((position - lastPosition) > 1 && movingBackward) {
            movingBackward = false;
        }
        if (lastPosition == position) {
            movingBackward = false;
        }

        Animation anim;
        switch (animType) {
            // Type 13 animates the icon, label and package separately, each at one and a half
            // times the chosen scale, so 1.0 becomes 1.5.
            case 13:
                anim = AnimationUtils.loadAnimation(getContext(), R.anim.screw_right_forwards_in);
                Animation labelAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
                Animation packageAnim = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
                float scaledDuration = duration * 1.5f;
                anim.scaleCurrentDuration(scaledDuration);
                labelAnim.scaleCurrentDuration(scaledDuration);
                packageAnim.scaleCurrentDuration(scaledDuration);
                iconView.startAnimation(anim);
                labelView.startAnimation(labelAnim);
                packageView.startAnimation(packageAnim);
                break;
            //gar nicht animieren
            case 15:
                break;
            // Any other type animates the whole row with the shared animation, which reads the
            // type and scale again from the same preferences.
            default:
                anim = AnimationHelper.getAnimation(movingBackward, getContext());
                currentView.startAnimation(anim);
                break;
        }

        lastPosition = position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        prefs = context.getSharedPreferences("options", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        currentView = convertView;

        currentItem = items.get(position);

        if (currentView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.applist, null);
        }

        labelView = currentView.findViewById(R.id.AppLabel);
        labelView.setText(currentItem.label);
        if (currentItem.highlighted) {
            labelView.setTextColor(context.getResources().getColor(R.color.teal500));
        } else {
            // a recycled row drops the teal of the app it showed before
            TypedArray themeColors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            labelView.setTextColor(themeColors.getColorStateList(0));
            // A TypedArray has to be recycled once its value has been read.
            themeColors.recycle();
        }
        packageView = currentView.findViewById(R.id.AppPackage);
        packageView.setText(currentItem.packageName);
        iconView = currentView.findViewById(R.id.AppIcon);
        // setBackground exists only from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            iconView.setBackground(currentItem.icon);
        } else {
            iconView.setBackgroundDrawable(currentItem.icon);
        }

        startAnimation(position, prefs.getFloat("AnimDauer", 1.0f), prefs.getInt("Animation", 13));

        return currentView;
    }
}
