/*
 * Declares an empty class with no fields or methods.
 */
package Eldalia;

public class PowStudent{
}
