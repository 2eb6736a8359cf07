// Stand-in for the maker's framework (stark.common): the kinds of API key the maker's server hands out. Not the real library.
package stark.common.apis.stk;

public enum KeyType {
    BD_TRANSLATE
}
