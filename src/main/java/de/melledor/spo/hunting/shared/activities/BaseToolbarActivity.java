/*
 * Base activity that sets up a toolbar layout and fills its frame with either a fragment from
 * createContentFragment or an inflated layout. onCreate assigns binding before anything reads it.
 * onPostCreate then makes the toolbar the support action bar with an up button and applies any
 * sticky SetToolbarEvent held by the default EventBus. The up button acts as a back press, and
 * title events apply only when their image resource is -1.
 */
package de.melledor.spo.hunting.shared.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.ActivityBaseToolbarBinding;
import de.melledor.spo.hunting.databinding.ToolbarBinding;
import de.melledor.spo.hunting.shared.events.SetToolbarEvent;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * BaseActivity for a Activity with toolbar
 */
public abstract class BaseToolbarActivity extends BaseActivity {
  public ActivityBaseToolbarBinding binding;

  public BaseFragment createContentFragment() {
    return null;
  }

  /**
   * The content is a fragment whenever createContentFragment supplies one.
   */
  @Override
  public boolean usesFragment() {
    // onCreate calls this and then calls createContentFragment again. A subclass's
    // createContentFragment therefore runs twice, and the fragment shown comes from the second
    // call.
    return createContentFragment() != null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // layout backing ActivityBaseToolbarBinding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_base_toolbar);
    if (usesFragment()) {
      showFragment(createContentFragment());
    } else {
      inflateToolbarLayout();
    }
  }

  public void inflateToolbarLayout() {
    DataBindingUtil.inflate(getLayoutInflater(), 0, binding.frameLayout, true, null);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    ToolbarBinding toolbarBinding = binding.toolbarBinding;
    if (toolbarBinding != null) {
      setSupportActionBar(toolbarBinding.toolbar);

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
      }
    }

    // apply the sticky toolbar event, if there is one
    SetToolbarEvent event = EventBus.getDefault().getStickyEvent(SetToolbarEvent.class);
    if (event != null) {
      onSetToolbarEvent(event);
    }
  }

  @Override
  public final int getContainerId() {
    // Reads binding, so it works only after onCreate has assigned it.
    return binding.frameLayout.getId();
  }

  public String getScreenTitle() {
    return null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The item still goes to the superclass afterwards, and its result is returned.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Subscribe
  public void onSetToolbarEvent(SetToolbarEvent event) {
    // Events with any other image resource, or arriving before a toolbar binding exists, leave the
    // title unchanged.
    if (event.getImageResource() == -1 && binding.toolbarBinding != null) {
      binding.toolbarBinding.toolbar.setTitle(event.getToolbarTitle());
    }
  }
}
