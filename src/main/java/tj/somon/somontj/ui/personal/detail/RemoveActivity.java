/*
 * Hosts the flow that hides or removes one of the user's adverts. getStartIntent packs the advert,
 * a control and the remove type into extras; onCreate reads them back, builds the injection
 * component for that advert and type, and on first creation makes RemoveFlowFragment the root
 * screen. The navigator is attached in onResume and detached in onPause, and back presses go to
 * the current fragment before the activity.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import net.syverix.jacars.R;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import tj.somon.somontj.Application;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.BaseFragment;

public class RemoveActivity extends BaseActivity {

    @Inject
    NavigatorHolder mNavigatorHolder;

    /**
     * The type travels as its enum name and is decoded with valueOf in onCreate; a null type fails
     * here.
     */
    public static Intent getStartIntent(@NonNull Context aContext, @NonNull MyAdvert aMyAdvert,
                                        @NotNull Control aTag, RemoveType aRemoveType){
        Intent intent = new Intent(aContext, RemoveActivity.class);
        intent.putExtra("net.syverix.jacars.advert",aMyAdvert);
        intent.putExtra("net.syverix.jacars.tag",aTag);
        intent.putExtra("net.syverix.jacars.type",aRemoveType.name());
        return intent;
    }


    @Inject
    Router mRouter;

    /**
     * Bound to this activity's container and fragment manager for the activity's lifetime.
     */
    private Navigator mNavigator = new AppNavigator(this, R.id.container, getSupportFragmentManager());

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.syverix.jacars.R.layout.layout_container);

        //Получаем интент пришедший
        final Intent intent = getIntent();

        //Распаковываем
        MyAdvert advert  = (MyAdvert) intent.getSerializableExtra("net.syverix.jacars.advert");
        Control control = (Control) intent.getSerializableExtra("net.syverix.jacars.tag");
        // valueOf throws if the extra is missing or unknown, so the activity must be started
        // through getStartIntent.
        RemoveType removeType = RemoveType.valueOf(intent.getStringExtra("net.syverix.jacars.type"));

        //Создаем компонент активити удаления
        Application.getInstance().getComponentHolder().getAppComponent().removeActivityComponentBuilder()
                .adId(advert.getId())
                .typeRemove(removeType)
                .build().inject(this);

        // Null key and clearContainer true; the creator builds the flow fragment from the three
        // unpacked values.
        FragmentScreen screen = FragmentScreen.Companion.invoke(null, true,
                factory -> RemoveFlowFragment.newInstance(advert, control, removeType));

        //Открываем флоу-фрагмент как корневой экран
        if (savedInstanceState == null) {
            // Only on first creation: after recreation the fragment manager restores the flow
            // fragment, and adding it again would stack a duplicate. The command is applied once
            // onResume sets the navigator.
            mRouter.newRootScreen(screen);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getCurrentFragment();
        // RemoveFlowFragment always returns true, so while it is current super.onBackPressed is
        // never reached.
        if (fragment != null
                && fragment instanceof BackButtonListener
                && ((BackButtonListener)fragment).onBackButtonPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        mNavigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNavigatorHolder.setNavigator(mNavigator);
    }

    private BaseFragment getCurrentFragment() {
        // Returns null for an empty container; the cast requires any fragment there to be a
        // BaseFragment.
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow takes the same path as system back.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
