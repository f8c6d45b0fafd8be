/*
 * Declares one method that takes a NotesFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.activities;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}
