/*
 * Builds the shared header view, which shows the current username and wires two icons: one returns
 * to the home screen and one opens settings. The username is read once from the UserDataService
 * singleton when the view is created, so a later change shows only after the view is rebuilt.
 */
package com.zallenex.inventorymanagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.HomeActivity;
import com.zallenex.inventorymanagement.activity.SettingsActivity;
import com.zallenex.inventorymanagement.service.UserDataService;

public class HeaderFragment extends Fragment {

    private ImageView homeLogo;
    private ImageView settingsLogo;
    private TextView usernameTxt;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the Fragment hands the view back and the host adds it to
        // the container itself.
        View root = inflater.inflate( R.layout.fragment_header, container, false );

        this.homeLogo = root.findViewById( R.id.headerHomeIcon );
        this.settingsLogo = root.findViewById( R.id.headerSettingsIcon );
        this.usernameTxt = root.findViewById( R.id.username_txt );
        // A null username still formats, showing as "User: null".
        this.usernameTxt.setText( String.format( "User: %s", UserDataService.getInstance().getUsername() ) );

        this.homeLogo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent intent = new Intent( requireActivity(), HomeActivity.class );
                // With both flags, a HomeActivity already in the task is brought forward, the
                // activities above it are finished, and it gets the intent in onNewIntent instead
                // of being recreated; if none exists, a new one starts.
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                startActivity( intent );
            }
        } );

        this.settingsLogo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent intent = new Intent( requireActivity(), SettingsActivity.class );
                // No flags are set here, so each tap stacks another settings screen.
                startActivity( intent );
            }
        } );

        return root;
    }
}
