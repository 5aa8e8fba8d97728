package app.listeners

import app.json.TypeHolder
import com.mivelor.calculator.common.bean.Currency

/**
 * Keeps the full List<Currency> type for TypeHolder users.
 */
class CurrencyListType : TypeHolder<List<Currency>>()
