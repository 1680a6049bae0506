/*
 * Cuts the range [startIndex, endIndex) out of originList and returns it as a new ArrayList;
 * clearing the subList view removes those elements from originList, which must therefore be
 * modifiable.
 */
package com.veldavio.newwer.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> List<T> getSubList(List<T> originList, int startIndex, int endIndex){
        originList.size();
        List<T> resultList = originList.subList(startIndex, endIndex);
        List<T> newList = new ArrayList<T>(resultList);
        resultList.clear();
        return newList;
    }
}
