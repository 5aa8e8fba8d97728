// Stand-in for AndroidX's ViewPropertyAnimatorCompat under the renamed package app/textinput
// imports: only the type of ViewHelper.animatorMap's values.
package viewcompat;

public final class PropertyAnimator {
}
