/*
 * Binds a list of Agence objects to cards inflated from agence_model in a RecyclerView. Each bind
 * sets the name, shows either the VIP or the non-VIP card, and loads the profile and cover images
 * with Glide. A click on the card starts DetailAgenceActivity with the agency's fields as extras.
 * The gouv string given to the constructor is added to those extras for every row. The context
 * given to the constructor is used both for Glide and for starting the activity.
 */
package com.ixdevan.benzaied.aqarat.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevan.benzaied.aqarat.R;
import com.ixdevan.benzaied.aqarat.agence.DetailAgenceActivity;
import com.ixdevan.benzaied.aqarat.model.Agence;
import com.ixdevan.benzaied.aqarat.model.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Agence_Adapter extends RecyclerView.Adapter<Agence_Adapter.AgenceViewHolder> {
    //liste des agences a afficher
    private List<Agence> agences;
    /**
     * Shared by every holder, every Glide call and startActivity, so it must stay valid for as
     * long as the list is shown.
     */
    public Context context;
    /**
     * The same value is forwarded for every row as the "gouvernorat" extra; it is not read from
     * the Agence.
     */
    String gouv;
    /**
     * The list is kept by reference, so later changes to it show only after the matching notify
     * call.
     */
    public Agence_Adapter(List<Agence> agences, String gouv, Context context){
        this.agences=agences;
        this.gouv=gouv;
        this.context=context;
    }
    @Override
    public int getItemCount() {
        //Return the number item in the list
        return agences.size();
    }

    @Override
    public AgenceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        //creé un viewholder qui vas contenir une cardview
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.agence_model,parent,false);
        // The holder receives the adapter's context rather than the parent's, so both hold the
        // same object.
        return new AgenceViewHolder(v,context);
    }

    @Override
    public void onBindViewHolder(final AgenceViewHolder agenceViewHolder, int position) {
        agenceViewHolder.agence_title.setText(agences.get(position).getName());
        // Both cards are set on every bind because a recycled holder may still show the badge
        // state of an earlier row.
        if (agences.get(agenceViewHolder.getAdapterPosition()).isVip()){
            agenceViewHolder.vip.setVisibility(View.VISIBLE);
            agenceViewHolder.notvip.setVisibility(View.GONE);
        }else{
            agenceViewHolder.vip.setVisibility(View.GONE);
            agenceViewHolder.notvip.setVisibility(View.VISIBLE);
        }
        // With a null picture the view is cleared, so a recycled view drops the image it showed for
        // an earlier row.
        if (agences.get(position).getProfilepicture()!=null){
            Glide.with(context).load(agences.get(agenceViewHolder.getAdapterPosition()).getProfilepicture()).into(agenceViewHolder.circleImageView);
        }
        else Glide.with(context).clear(agenceViewHolder.circleImageView);
        if (agences.get(position).getCouvertureepicture()!=null){
            Glide.with(context).load(agences.get(agenceViewHolder.getAdapterPosition()).getCouvertureepicture()).into(agenceViewHolder.photocouverture);
        }
        else Glide.with(context).clear(agenceViewHolder.photocouverture);
        // A new listener replaces the old one on each bind, and it reads the list at click time
        // through getAdapterPosition, so it sends the row's current data.
        agenceViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //lancer une nouvelle activity
                Intent intent=new Intent(context, DetailAgenceActivity.class);
                //Envoyer les information de cette agence vers la prochaine activity
                intent.putExtra("name",agences.get(agenceViewHolder.getAdapterPosition()).getName());
                // These extra keys, including the spelling of "adress" and "whatsup", are what the
                // detail screen has to read.
                intent.putExtra("description",agences.get(agenceViewHolder.getAdapterPosition()).getDescription());
                intent.putExtra("profilepicture",agences.get(agenceViewHolder.getAdapterPosition()).getProfilepicture());
                intent.putExtra("couvertureepicture",agences.get(agenceViewHolder.getAdapterPosition()).getCouvertureepicture());
                intent.putExtra("vip",agences.get(agenceViewHolder.getAdapterPosition()).isVip());
                intent.putExtra("phone1",agences.get(agenceViewHolder.getAdapterPosition()).getPhone1());
                intent.putExtra("phone2",agences.get(agenceViewHolder.getAdapterPosition()).getPhone2());
                intent.putExtra("email",agences.get(agenceViewHolder.getAdapterPosition()).getEmail());
                intent.putExtra("adress",agences.get(agenceViewHolder.getAdapterPosition()).getAdress());
                intent.putExtra("gouvernorat",gouv);
                intent.putExtra("key",agences.get(agenceViewHolder.getAdapterPosition()).getUid());
                // The "date" entry must be a Long of epoch milliseconds; a missing entry gives
                // null, and unboxing it inside convertDate throws NullPointerException.
                intent.putExtra("time",convertDate((Long) agences.get(agenceViewHolder.getAdapterPosition()).getDateLastChanged().get("date")));
                intent.putExtra("facebook",agences.get(agenceViewHolder.getAdapterPosition()).getFacebookurl());
                intent.putExtra("whatsup",agences.get(agenceViewHolder.getAdapterPosition()).getWhatsup());
                //commencer l'activitée
                context.startActivity(intent);
            }
        });

    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's default time zone, so
     * seconds are dropped. A fresh formatter is built on each call.
     */
    public String convertDate(Long date2){
        Date date=new Date(date2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE);
        return sdf.format(date);
    }

    //viewholder contient les vues d'un element recycleview
    static class AgenceViewHolder extends RecyclerView.ViewHolder{
        CircleImageView circleImageView;
        ImageView photocouverture;
        /**
         * cv is the clickable root card; vip and notvip are the two badge cards that
         * onBindViewHolder toggles.
         */
        CardView cv,vip,notvip;
        TextView agence_title;Context context;
        /**
         * Each id must exist in agence_model; otherwise findViewById returns null and the first
         * bind that touches that field throws.
         */
        AgenceViewHolder(View itemView, Context context) {
            super(itemView);
            cv=itemView.findViewById(R.id.cvvn);
            this.context=context;
            photocouverture=itemView.findViewById(R.id.photocouverture);
            vip=itemView.findViewById(R.id.vip);
            notvip=itemView.findViewById(R.id.novip);
            agence_title=itemView.findViewById(R.id.agence_title);
            circleImageView=itemView.findViewById(R.id.picprof);
        }
    }
}
