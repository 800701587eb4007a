package app.main.core.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; CollectionsListAct.start opens its screen from one.
 */
public class BaseFragment extends Fragment {
}
