// Stand-in for the EJS runtime's TranslatorUtil (no registry serves the runtime): the model only
// creates one; this stand-in offers no translation.
package org.colos.ejs.library.utils;

public class TranslatorUtil {}
