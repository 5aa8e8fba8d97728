package expr

/**
 * An operator as the parser sees it: its symbol, binding strength (higher binds tighter),
 * associativity and affix (app.ops.Associativity / app.ops.Affix) and operand count.
 */
abstract class OperatorBase(
    val name: String,
    val precedence: Int,
    val associativity: Int,
    val affix: Int,
    val arity: Int
)
