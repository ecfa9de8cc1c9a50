/*
 * Feeds a list view of top-level categories, one title per row, and highlights the row at the
 * selected index. The owner sets data with setData and the selection with setSelectIndex, and can
 * map a goods_cat_id back to its row with getPositionByCatId. getView reuses row views through a
 * ViewHolder kept in the view's tag and recolors every row on each call.
 */
package com.rallario.lazyshop.main.classfy;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ClassfyBean;

import java.util.ArrayList;

public class ClassfyLeftAdapter extends BaseAdapter {
    
    /**
     * -1 matches no position, so no row is highlighted until setSelectIndex is called;
     * setSelectIndex does not refresh the list, so notifyDataSetChanged must follow for the change
     * to show.
     */
    private int curSelectRow = -1;  
    private ArrayList<ClassfyBean> mCategoryLst; 
    private Context mContext;  
    public ClassfyLeftAdapter(Context context)  
    {  
        this.mContext = context;  
    }
  
    public void setSelectIndex(int i){  
    	curSelectRow= i;
    }
    
    /**
     * Returns the index of the first row whose goods_cat_id matches, and 0 for an unknown id or no
     * data, the same as the first row. Example: with ids [5, 9, 12], cat_id 9 gives 1 and cat_id 7
     * gives 0. Null entries are skipped but still counted.
     */
    public int getPositionByCatId(int cat_id)
    {
    	int pos =0;
    	if(mCategoryLst!=null)
    	{
    		for(ClassfyBean bean: mCategoryLst)
    		{
    			if(bean!=null
    				&& bean.getGoods_cat_id()==cat_id)
    			{
    				return pos;
    			}
    			pos++;
    		}
    	}    	
    	return 0;
    }
    
    /**
     * A null list is ignored and the previous data stays; no refresh is triggered.
     */
    public void setData(ArrayList<ClassfyBean> categorys)  
    {  
        if(categorys != null)  
        {  
            mCategoryLst = categorys;
        }  
    }  
  
    @Override  
    public int getCount()  
    {  
        return mCategoryLst == null ? 0 : mCategoryLst.size();  
    }  
  
    @Override  
    public Object getItem(int position)  
    {  
        return mCategoryLst == null ? null : mCategoryLst.get(position);  
    }  
  
    @Override  
    public long getItemId(int position)  
    {  
        // The row id is the category's goods_cat_id, or -1 when there is no data.
        return mCategoryLst == null ? -1L : mCategoryLst.get(position).getGoods_cat_id();  
    }  
    @Override  
    public View getView(int position, View  convertView, ViewGroup parent)  
    {  
        ViewHolder holder = null;  
        if (convertView == null)  
        {  
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_classfy_list_imte, parent, false);
            holder = new ViewHolder();   
            holder.nameTxtv = (TextView) convertView.findViewById(R.id.classfy_list_item); 
            convertView.setTag(holder);  
        }  
        else  
        {  
            holder = (ViewHolder) convertView.getTag();  
        }        
        // Both branches set the background and text color, because a recycled view may still carry
        // the highlight of another row.
        if (curSelectRow ==  position)  {  
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.nameTxtv.setTextColor(Color.parseColor("#E4393C"));  
        } else{
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.nameTxtv.setTextColor(Color.parseColor("#333333"));  
        }      
        ClassfyBean category = mCategoryLst.get(position);  
        holder.nameTxtv.setText(category.getTitle());      
        return convertView;  
    }  
    class ViewHolder{  
        TextView nameTxtv;  
    }  
}
