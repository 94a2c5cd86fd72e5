/*
 * Shows the home screen and puts the cartoon and paint menus into their two containers. It then
 * routes taps on its four entries to their screens. The my-collection and my-paintings entries
 * both open MyCollectionActivity, and the static isColl flag, set just before the start, tells
 * that screen which list to show.
 */
package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mianman.sheng.R;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.MyPicBoxActivity;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.PaintFragment;

/**
 * Launcher: the cartoon and paint menus, and entries for the camera, my works, my collection and
 * my paintings.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Adds the fragments only on a fresh start. After recreation the fragment manager restores
        // them, and adding them again would stack a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flCartoonMenu, new CartoonFragment())
                    .add(R.id.flPaintMenu, new PaintFragment())
                    .commit();
        }
        findViewById(R.id.tvHomeCamera).setOnClickListener(this);
        findViewById(R.id.tvHomeMyWork).setOnClickListener(this);
        findViewById(R.id.tvHomeMyColl).setOnClickListener(this);
        findViewById(R.id.tvHomeMyPaint).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvHomeCamera) {
            startActivity(new Intent(this, CartoonCameraActivity.class));
        } else if (id == R.id.tvHomeMyWork) {
            startActivity(new Intent(this, MyPicBoxActivity.class));
        } else {
            // Only the two remaining registered entries reach this branch. My collection sets
            // isColl to true and my paintings sets it to false. It has to be written on every tap
            // because the static value outlives the screen.
            MyCollectionActivity.isColl = id == R.id.tvHomeMyColl;
            startActivity(new Intent(this, MyCollectionActivity.class));
        }
    }
}
