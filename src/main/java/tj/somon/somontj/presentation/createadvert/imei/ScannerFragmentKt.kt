/*
 * Declares an empty class that holds no state and no behaviour.
 */
package tj.somon.somontj.presentation.createadvert.imei

class ScannerFragmentKt
