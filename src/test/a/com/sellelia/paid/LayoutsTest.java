package com.sellelia.paid;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates the layout of every binding class (one per R.layout entry that has one) in a themed
 * activity. The app's own fragments that navigation hosts would start are replaced by empty ones,
 * so only the layouts are under test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (Field field : R.layout.class.getFields()) {
      StringBuilder name = new StringBuilder("com.sellelia.paid.databinding.");
      for (String part : field.getName().split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> binding;
      try {
        binding = Class.forName(name.append("Binding").toString());
      } catch (ClassNotFoundException e) {
        continue; // a layout that the code sets directly
      }
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      activity.setTheme(R.style.Theme_SelleLia);
      activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
        @Override
        public Fragment instantiate(ClassLoader loader, String className) {
          return className.startsWith("androidx.") ? super.instantiate(loader, className) : new Fragment();
        }
      });
      try {
        binding.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
        inflated++;
      } catch (Exception e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(binding.getSimpleName() + ": " + cause);
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    assertTrue(inflated >= 149);
  }
}
