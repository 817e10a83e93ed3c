package tj.somon.somontj.ui.chat.rooms
