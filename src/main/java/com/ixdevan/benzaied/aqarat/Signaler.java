/*
 * A dialog fragment created through newInstance with the listing's region, type and id. On the
 * positive button it copies those three and the typed reason into one map, then writes that map as
 * a new child of the signaler node.
 */
package com.ixdevan.benzaied.aqarat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/** Asks for the reason of a report on a listing and stores the report under "signaler". */
public class Signaler extends DialogFragment {

    /**
     * The values go into the arguments bundle so they survive when the fragment is recreated,
     * which plain fields would not.
     */
    public static Signaler newInstance(String region, String type, String id) {
        Bundle args = new Bundle();
        args.putString("region", region);
        args.putString("type", type);
        args.putString("id", id);
        Signaler signaler = new Signaler();
        signaler.setArguments(args);
        return signaler;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.signaler, null);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Signaler cette annonce")
                .setView(view)
                .setPositiveButton("Envoyer", (dialog, which) -> {
                    Map<String, Object> report = new HashMap<>();
                    report.put("region", requireArguments().getString("region"));
                    report.put("type", requireArguments().getString("type"));
                    report.put("id", requireArguments().getString("id"));
                    // The reason is read when the button is pressed; an empty box stores an empty
                    // string.
                    report.put("raison", ((EditText) view.findViewById(R.id.raison)).getText().toString());
                    // push() makes a new unique key, so repeated reports add children instead of
                    // overwriting one another; the write is asynchronous, and the toast does not
                    // wait for it.
                    FirebaseDatabase.getInstance().getReference("signaler").push().setValue(report);
                    Toast.makeText(requireContext(), "Merci, votre signalement est envoyé", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("Annuler", null)
                .create();
    }
}
