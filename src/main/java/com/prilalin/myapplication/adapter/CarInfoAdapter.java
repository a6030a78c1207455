/*
 * Shows a list of vehicle rows, each with a name, type, load, dimensions and volume. In edit mode
 * the user can pick rows; in any mode the user can tap a field to open that field's edit screen.
 * Selection state lives in two lists beside the data: mSelects holds one flag per row index, and
 * mSelectDatas holds the picked models. Each tap in edit mode updates both lists and reports the
 * picked list through GetDataCallBack. setData and resetSelect keep the flag list the same length
 * as the data, which onBindViewHolder relies on.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.CarInfoModel;
import com.prilalin.myapplication.moudle.manage.CarCabugeAdjustActivity;
import com.prilalin.myapplication.moudle.manage.CarHeaveAdjustActivity;
import com.prilalin.myapplication.moudle.manage.CarParameterAdjustActivity;
import com.prilalin.myapplication.moudle.manage.CarTypeChooseActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<CarInfoAdapter.MyViewHolder>{


    Context mContext;
    List<CarInfoModel> carInfoModels;
    boolean isEdit;
    /**
     * Index-aligned with carInfoModels; if the data list grows without resetSelect, get(position)
     * during binding runs past the end.
     */
    private List<Boolean> mSelects = new ArrayList();
    /**
     * Picked models in tap order; this same list object is handed to the callback on every tap.
     */
    private List<CarInfoModel> mSelectDatas = new ArrayList();
    GetDataCallBack getDataCallBack;

    /**
     * Must be set before any row is tapped in edit mode, since the tap handler calls it without a
     * null check.
     */
    public void setCallBack(GetDataCallBack getDataCallBack){
        this.getDataCallBack =getDataCallBack;
    }

    /**
     * carInfoModels must be non-null here because resetSelect reads its size.
     */
    public CarInfoAdapter(Context context,List<CarInfoModel> carInfoModels){
        this.mContext =context;
        this.carInfoModels =carInfoModels;
        resetSelect();
    }

    /**
     * Rebuilds one false flag per model, so an empty list leaves mSelects empty; it does not touch
     * mSelectDatas.
     */
    public void resetSelect() {
        mSelects.clear();
        for (int i = 0; i < carInfoModels.size(); i++) {
            mSelects.add(false);
        }
    }

    public void setData(List<CarInfoModel> carInfoModels){
        this.carInfoModels =carInfoModels;
        // Clears both the flags and the picked models, so a new list starts with nothing selected.
        resetSelect();
        mSelectDatas.clear();
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit =isEdit;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.car_info_view, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CarInfoModel carInfo =carInfoModels.get(position);
        // getCarName and getCarType must be non-null, as length() is called on them directly.
        if (carInfo.getCarName().length()>0){
            holder.tv_car_name.setText(carInfo.getCarName());
        }else
            holder.tv_car_name.setText("");
        if (carInfo.getCarType().length()>0){
            // The type is a numeric string indexing the carType array, e.g. "2" shows its third
            // entry; a non-numeric or out-of-range value throws.
            holder.tv_car_type.setText(mContext.getResources().getStringArray(R.array.carType)[Integer.parseInt(carInfo.getCarType())]);
        }else
            holder.tv_car_type.setText("");
        // Blank unless the load is non-null, does not print as "null" and is not the string "0";
        // e.g. "5" shows as "5吨".
        if (carInfo.getHeave()!=null&&!"null".equals(carInfo.getHeave()+"")&&!"0".equals(carInfo.getHeave())){
            holder.tv_weight.setText(carInfo.getHeave()+"吨");
        }else
            holder.tv_weight.setText("");
        //length width height // 不是0 不是null
        if (carInfo.getLength()!=null&&!"null".equals(carInfo.getLength()+"")&&!"0".equals(carInfo.getLength())&&
                carInfo.getWidth()!=null&&!"null".equals(carInfo.getWidth()+"")&&!"0".equals(carInfo.getWidth())&&
                carInfo.getHeight()!=null&&!"null".equals(carInfo.getHeight()+"")&&!"0".equals(carInfo.getHeight())){
            // All three dimensions must pass the same test; e.g. 4.2, 2 and 1.8 give "4.2x2x1.8米".
            holder.tv_lwh.setText(carInfo.getLength()+"x"+carInfo.getWidth()+"x"+carInfo.getHeight()+"米");
        }else
            holder.tv_lwh.setText("");
        //cubage
        if (carInfo.getCubage()!=null&&!"null".equals(carInfo.getCubage())&&!"0".equals(carInfo.getCubage())){
            holder.tv_cabuge.setText((carInfo.getCubage())+"方");
        }else
            holder.tv_cabuge.setText("");
        // The pick icon shows only in edit mode, and its image follows this row's flag.
        if (isEdit) {
            holder.iv_select.setVisibility(View.VISIBLE);
            if (mSelects.get(position)) {
                holder.iv_select.setImageResource(R.drawable.car_select);
            } else {
                holder.iv_select.setImageResource(R.drawable.car_unselect);
            }
        }
        else {
            holder.iv_select.setVisibility(View.GONE);
        }
        // The footer view shows on the last row only.
        if (position==carInfoModels.size()-1){
            holder.foot.setVisibility(View.VISIBLE);
        }else
            holder.foot.setVisibility(View.GONE);

        // position is fixed at bind time; the full refresh after each toggle rebinds every row,
        // which keeps these captured indexes in step with the data.
        holder.lay_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AntiShakeUtils.isInvalidClick(v))
                    return;
                if (isEdit) {
                    // remove(Object) takes out the first picked model equal to this one.
                    if (mSelects.get(position)) {
                        mSelects.set(position, false);
                        mSelectDatas.remove(carInfoModels.get(position));//删除当前已经选择的item
                    } else {
                        mSelects.set(position, true);
                        mSelectDatas.add(carInfoModels.get(position));
                    }
                    // The callback gets the live picked list, then all rows redraw so the icon
                    // reflects the new flag.
                    getDataCallBack.getData(mSelectDatas);
                    notifyDataSetChanged();
                }
            }
        });

        holder.rv_car_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that AntiShakeUtils flags as invalid are dropped, here and in the other
                // three handlers.
                if(AntiShakeUtils.isInvalidClick(v))
                    return;
                Intent intent = new Intent(mContext, CarTypeChooseActivity.class);
                intent.putExtra("carId", carInfoModels.get(position).getCarId());
                String carType = carInfoModels.get(position).getCarType();
                // The type name is resolved the same way as in the row text, with an empty string
                // when no type is set.
                intent.putExtra("carTypeName", carType.length()>0 ? mContext.getResources().getStringArray(R.array.carType)[Integer.parseInt(carType)] : "");
                mContext.startActivity(intent);
            }
        });

        holder.rv_car_heave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AntiShakeUtils.isInvalidClick(v))
                    return;
                Intent intent = new Intent(mContext, CarHeaveAdjustActivity.class);
                intent.putExtra("carId", carInfoModels.get(position).getCarId());
                intent.putExtra("heavy", carInfoModels.get(position).getHeave());
                mContext.startActivity(intent);
            }
        });

        holder.rv_car_parameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AntiShakeUtils.isInvalidClick(v))
                    return;
                Intent intent = new Intent(mContext, CarParameterAdjustActivity.class);
                intent.putExtra("carId", carInfoModels.get(position).getCarId());
                // Dimensions are sent as strings, so a null one arrives as "null".
                intent.putExtra("length", carInfoModels.get(position).getLength() + "");
                intent.putExtra("width", carInfoModels.get(position).getWidth() + "");
                intent.putExtra("height", carInfoModels.get(position).getHeight() + "");
                mContext.startActivity(intent);
            }
        });

        holder.rv_car_cabuge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AntiShakeUtils.isInvalidClick(v))
                    return;
                Intent intent = new Intent(mContext, CarCabugeAdjustActivity.class);
                intent.putExtra("carId", carInfoModels.get(position).getCarId());
                intent.putExtra("carCabuge", carInfoModels.get(position).getCubage() + "");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return carInfoModels.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the ids in their annotations, once per inflated
     * row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.foot)
        View foot;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.lay_select)
        LinearLayout lay_select;
        @BindView(R.id.tv_car_name)
        TextView tv_car_name;
        @BindView(R.id.tv_car_type)
        TextView tv_car_type;
        @BindView(R.id.tv_weight)
        TextView tv_weight;
        @BindView(R.id.tv_lwh)
        TextView tv_lwh;
        @BindView(R.id.tv_cabuge)
        TextView tv_cabuge;

        @BindView(R.id.rv_car_type)
        RelativeLayout rv_car_type;
        @BindView(R.id.rv_car_heave)
        RelativeLayout rv_car_heave;
        @BindView(R.id.rv_car_parameter)
        RelativeLayout rv_car_parameter;
        @BindView(R.id.rv_car_cabuge)
        RelativeLayout rv_car_cabuge;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter's own picked list, not a copy, so later taps change what the receiver
     * holds.
     */
    public  interface GetDataCallBack {
       void getData(List<CarInfoModel> carInfos);
    }
}
