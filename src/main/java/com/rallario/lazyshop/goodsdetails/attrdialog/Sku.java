package com.rallario.lazyshop.goodsdetails.attrdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the SKU lookup map of the popup from the stock of each full combination.
 */
public class Sku {

    /**
     * Returns every full combination of productStocks together with each partial combination it
     * contains, values kept in attribute order: "Red,XL,Cotton" also yields "Red", "XL", "Cotton",
     * "Red,XL", "Red,Cotton" and "XL,Cotton". A partial combination's stock is the sum of the
     * stocks of the full combinations that contain it, and its price the lowest of theirs.
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> productStocks) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : productStocks.entrySet()) {
            String[] values = entry.getKey().split(",");
            BaseSkuModel sku = entry.getValue();
            for (String key : combinations(values)) {
                BaseSkuModel model = result.get(key);
                if (model == null) {
                    result.put(key, new BaseSkuModel(sku.getPrice(), sku.getStock()));
                } else {
                    model.setStock(model.getStock() + sku.getStock());
                    model.setPrice(Math.min(model.getPrice(), sku.getPrice()));
                }
            }
        }
        return result;
    }

    /**
     * All non-empty subsets of values, each joined with commas in the order of values.
     */
    private static List<String> combinations(String[] values) {
        List<String> keys = new ArrayList<>();
        int count = 1 << values.length;
        for (int mask = 1; mask < count; mask++) {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                if ((mask & (1 << i)) != 0) {
                    if (key.length() > 0) {
                        key.append(",");
                    }
                    key.append(values[i]);
                }
            }
            keys.add(key.toString());
        }
        return keys;
    }
}
