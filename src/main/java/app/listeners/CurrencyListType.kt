/*
 * Gson type token that keeps the generic type List<Currency> for parsing JSON lists.
 */
package app.listeners

import com.google.gson.reflect.TypeToken
import com.mivelor.calculator.common.bean.Currency

class CurrencyListType : TypeToken<List<Currency>>()
