/*
 * Adds nothing to Fragment; it has no members of its own.
 */
package letest.ncertbooks.fragments;

import androidx.fragment.app.Fragment;

public class ExploreFragment extends Fragment {
}
