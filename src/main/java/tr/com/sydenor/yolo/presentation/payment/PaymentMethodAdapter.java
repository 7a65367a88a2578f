/*
 * Turns a list of cards into rows that show the association icon and the masked last four digits.
 * A row tap passes that row's card to an optional OnCardItemClickListener. The list starts empty
 * and is replaced as a whole by setData. The list passed in is kept as the same reference, so
 * later changes to it change what the adapter reads.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.settings.OnCardItemClickListener;
import tr.com.sydenor.yolo.utils.CardUtils;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ItemPaymentMethodViewHolder> {

    /**
     * Starting empty makes getItemCount return 0 until setData is called.
     */
    private List<CardData> cards = new ArrayList<>();
    private Context context;
    private OnCardItemClickListener onCardItemClickListener;

    public PaymentMethodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemPaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemPaymentMethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemPaymentMethodViewHolder holder, int position) {
        CardData card = cards.get(position);

        // With no association, the icon is cleared so a recycled row shows no previous card's
        // image.
        if (card.getCardAssociation() != null) {
            holder.ivCard.setImageDrawable(context.getResources().getDrawable(CardUtils.getCardIconRes(card.getCardAssociation())));
        } else {
            holder.ivCard.setImageDrawable(null);
        }

        holder.tvCard.setText(String.format(context.getString(R.string.card_number_mask), card.getLastFourDigits()));
        // The lambda captures this row's card, and rebinding a recycled row replaces it, so a tap
        // reports the card currently shown. The listener field is read at tap time, so a listener
        // set after binding is still used.
        holder.itemView.setOnClickListener(view -> {
            if (onCardItemClickListener != null) {
                onCardItemClickListener.onCardClick(card);
            }
        });
    }

    public void setOnItemClickListener(OnCardItemClickListener onCardItemClickListener) {
        this.onCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class ItemPaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.tv_card)
        TextView tvCard;

        ItemPaymentMethodViewHolder(View itemView) {
            super(itemView);
            // Binding once per inflated row fills ivCard and tvCard for every later
            // onBindViewHolder of that row.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<CardData> cards) {
        this.cards = cards;
        // The whole list is redrawn, since no per-item change is worked out.
        notifyDataSetChanged();
    }
}
