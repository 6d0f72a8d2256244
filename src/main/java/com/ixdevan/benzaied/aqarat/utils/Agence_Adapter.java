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

/**
 * Binds each Agence to an agence_model card; tapping a card opens DetailAgenceActivity with that
 * agency's fields as extras.
 */
public class Agence_Adapter extends RecyclerView.Adapter<Agence_Adapter.AnnoncViewHolder> {
    //liste des agences a afficher
    private List<Agence> lesaggense;
    public Context context;
    String gouv;
    /**
     * The gouv value is shared by every row and is sent to the detail screen as "gouvernorat".
     */
    public Agence_Adapter(List<Agence> lesaggense, String gouv, Context context){
        this.lesaggense=lesaggense;
        this.gouv=gouv;
        this.context=context;
    }
    @Override
    public int getItemCount() {
        //Return the number item in the list
        return lesaggense.size();
    }

    @Override
    public AnnoncViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        //creé un viewholder qui vas contenir une cardview
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.agence_model,parent,false);
        AnnoncViewHolder annonceViewHolder=new AnnoncViewHolder(v,context);
        return annonceViewHolder;
    }

    @Override
    public void onBindViewHolder(final AnnoncViewHolder annonceViewHolder, int position) {
        annonceViewHolder.agence_title.setText(lesaggense.get(position).getName().toString());
        // Holders are recycled, so both branches set both cards; exactly one of vip or notvip
        // stays visible.
        if (lesaggense.get(annonceViewHolder.getAdapterPosition()).isVip()){
            annonceViewHolder.vip.setVisibility(View.VISIBLE);
            annonceViewHolder.notvip.setVisibility(View.GONE);
        }else{
            annonceViewHolder.vip.setVisibility(View.GONE);
            annonceViewHolder.notvip.setVisibility(View.VISIBLE);
        }
        // With a null picture the view is cleared, so a recycled view drops the image it showed for
        // an earlier row.
        if (lesaggense.get(position).getProfilepicture()!=null){
            Glide.with(context).load(lesaggense.get(annonceViewHolder.getAdapterPosition()).getProfilepicture()).into(annonceViewHolder.circleImageView);
        }
        else Glide.with(context).clear(annonceViewHolder.circleImageView);
        if (lesaggense.get(position).getCouvertureepicture()!=null){
            Glide.with(context).load(lesaggense.get(annonceViewHolder.getAdapterPosition()).getCouvertureepicture()).into(annonceViewHolder.photocouverture);
        }
        else Glide.with(context).clear(annonceViewHolder.photocouverture);
        annonceViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //lancer une nouvelle activity
                Intent intent=new Intent(context, DetailAgenceActivity.class);
                //Envoyer les information de cette agence vers la prochaine activity
                intent.putExtra("name",lesaggense.get(annonceViewHolder.getAdapterPosition()).getName());
                intent.putExtra("description",lesaggense.get(annonceViewHolder.getAdapterPosition()).getDescription());
                intent.putExtra("profilepicture",lesaggense.get(annonceViewHolder.getAdapterPosition()).getProfilepicture());
                intent.putExtra("couvertureepicture",lesaggense.get(annonceViewHolder.getAdapterPosition()).getCouvertureepicture());
                intent.putExtra("vip",lesaggense.get(annonceViewHolder.getAdapterPosition()).isVip());
                intent.putExtra("phone1",lesaggense.get(annonceViewHolder.getAdapterPosition()).getPhone1());
                intent.putExtra("phone2",lesaggense.get(annonceViewHolder.getAdapterPosition()).getPhone2());
                intent.putExtra("email",lesaggense.get(annonceViewHolder.getAdapterPosition()).getEmail());
                intent.putExtra("adress",lesaggense.get(annonceViewHolder.getAdapterPosition()).getAdress());
                intent.putExtra("gouvernorat",gouv);
                intent.putExtra("key",lesaggense.get(annonceViewHolder.getAdapterPosition()).getUid());
                // Requires the getDateLastChanged() map to hold a Long under "date"; a missing
                // entry gives null, and convertDate then throws while unboxing it.
                intent.putExtra("time",convertDate((Long) lesaggense.get(annonceViewHolder.getAdapterPosition()).getDateLastChanged().get("date")));
                intent.putExtra("facebook",lesaggense.get(annonceViewHolder.getAdapterPosition()).getFacebookurl());
                intent.putExtra("whatsup",lesaggense.get(annonceViewHolder.getAdapterPosition()).getWhatsup());
                //commencer l'activitée
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's default time zone and drops
     * the seconds. Each call creates its own formatter, so no formatter state is shared.
     */
    public String convertDate(Long date2){
        Date date=new Date(date2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE);
        return sdf.format(date);
    }

    //viewholder contient les vues d'un element recycleview
    static class AnnoncViewHolder extends RecyclerView.ViewHolder{
        CircleImageView circleImageView;
        ImageView photocouverture;
        CardView cv,vip,notvip;
        TextView agence_title;Context context;
        /**
         * The view ids must exist in agence_model with these view types, or the casts fail when
         * the holder is created.
         */
        AnnoncViewHolder(View itemView, Context context) {
            super(itemView);
            cv=(CardView) itemView.findViewById(R.id.cvvn);
            this.context=context;
            photocouverture=(ImageView) itemView.findViewById(R.id.photocouverture);
            vip=(CardView) itemView.findViewById(R.id.vip);
            notvip=(CardView) itemView.findViewById(R.id.novip);
            agence_title=(TextView) itemView.findViewById(R.id.agence_title);
            circleImageView=(CircleImageView) itemView.findViewById(R.id.picprof);
        }
    }
}
