/*
 * Declares a class with no properties or behaviour.
 */
package com.syverix.advertdetails.domain.model.common

class DocsVerification
